// Stand-in for Minecraft 1.20.1's Bootstrap: registers the few vanilla entries this mod and the host use.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public final class Bootstrap {
    private Bootstrap() {
    }

    /**
     * Only these few attributes, sounds, items, entity types and default attribute sets are
     * registered, unlike Minecraft's bootstrap, which fills every built-in registry. A lookup of
     * any other vanilla id finds nothing here.
     */
    public static void bootStrap() {
        Registry<Attribute> attributes = Registry.of(ForgeRegistries.Keys.ATTRIBUTES);
        attributes.register(new ResourceLocation("generic.max_health"), Attributes.f_22276_);
        attributes.register(new ResourceLocation("generic.attack_damage"), Attributes.f_22281_);
        attributes.register(new ResourceLocation("generic.attack_speed"), Attributes.f_22283_);
        attributes.register(new ResourceLocation("generic.armor"), Attributes.f_22284_);
        attributes.register(new ResourceLocation("generic.armor_toughness"), Attributes.f_22285_);
        for (SoundEvent sound : SoundEvents.ALL) {
            Registry.of(ForgeRegistries.Keys.SOUND_EVENTS).register(sound.getLocation(), sound);
        }
        Registry.of(ForgeRegistries.Keys.ITEMS).register(new ResourceLocation("echo_shard"), new Item(new Item.Properties()));
        Registry<EntityType<?>> types = Registry.of(ForgeRegistries.Keys.ENTITY_TYPES);
        types.register(new ResourceLocation("player"), EntityType.PLAYER);
        types.register(new ResourceLocation("zombie"), EntityType.ZOMBIE);
        types.register(new ResourceLocation("warden"), EntityType.WARDEN);
        types.register(new ResourceLocation("item"), EntityType.ITEM);
        DefaultAttributes.put(EntityType.PLAYER, Player.createAttributes().m_22265_());
        DefaultAttributes.put(EntityType.ZOMBIE, Zombie.m_34328_().m_22265_());
        DefaultAttributes.put(EntityType.WARDEN, Warden.createAttributes().m_22265_());
    }
}
