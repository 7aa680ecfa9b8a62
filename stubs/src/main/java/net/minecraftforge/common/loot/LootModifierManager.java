// Stand-in for Forge 47's LootModifierManager: reads global_loot_modifiers.json and applies each modifier to a loot roll.
package net.minecraftforge.common.loot;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class LootModifierManager {
    private static List<IGlobalLootModifier> modifiers;

    private LootModifierManager() {
    }

    public static ObjectArrayList<ItemStack> roll(ObjectArrayList<ItemStack> loot, LootContext context) {
        // The modifiers are loaded once, on the first roll, and kept, whereas Forge reloads them
        // with data packs.
        if (modifiers == null) {
            modifiers = load();
        }
        for (IGlobalLootModifier modifier : modifiers) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }

    private static List<IGlobalLootModifier> load() {
        List<IGlobalLootModifier> loaded = new ArrayList<>();
        try {
            for (URL list : Collections.list(LootModifierManager.class.getClassLoader().getResources("data/forge/loot_modifiers/global_loot_modifiers.json"))) {
                // The replace flag of each list is not read, so every list found adds its entries,
                // whereas Forge drops earlier entries when that flag is true.
                for (JsonElement entry : read(list).getAsJsonArray("entries")) {
                    ResourceLocation id = new ResourceLocation(entry.getAsString());
                    JsonObject json = read(LootModifierManager.class.getClassLoader().getResource("data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json"));
                    loaded.add(Registry.of(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(new ResourceLocation(json.get("type").getAsString())).decode(json));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return loaded;
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
