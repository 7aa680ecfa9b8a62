/*
 * Zombie-based monster with stronger attributes, its own sounds and extra drops.
 * createMoonlightAttributes starts from the zombie attribute set and overrides five values.
 * checkMoonlightSpawn adds a condition in front of the standard monster spawn rule. m_6469_
 * refuses any damage in the MOON_DAMAGE tag, and m_7472_ rolls two independent drops after the
 * zombie's own.
 */
package com.example.iss_fantasy_addon;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public final class MoonlightMessengerEntity extends Zombie {
    public MoonlightMessengerEntity(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    /**
     * Each value replaces the zombie default. The two resist entries come from the spell library's
     * registry and this mod's registry.
     */
    public static AttributeSupplier.Builder createMoonlightAttributes() {
        return Zombie.m_34328_()
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(AttributeRegistry.SPELL_RESIST.get(), 1.3)
                .m_22268_(FantasySchoolRegistry.MOON_MAGIC_RESIST.get(), 2.0);
    }

    public static boolean checkMoonlightSpawn(EntityType<MoonlightMessengerEntity> type,
                                              ServerLevelAccessor levelAccessor,
                                              MobSpawnType spawnType,
                                              BlockPos pos,
                                              RandomSource random) {
        // Spawning is refused whenever m_46461_ of the underlying level is true; otherwise the
        // standard monster check decides.
        return !levelAccessor.m_6018_().m_46461_() && Monster.m_219013_(type, levelAccessor, spawnType, pos, random);
    }

    @Override
    protected boolean m_7593_() {
        return false;
    }

    @Override
    protected SoundEvent m_7515_() {
        return FantasySchoolRegistry.MOONLIGHT_MESSENGER_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return FantasySchoolRegistry.MOONLIGHT_MESSENGER_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return FantasySchoolRegistry.MOONLIGHT_MESSENGER_DEATH.get();
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Sources in the MOON_DAMAGE tag return false before the zombie damage logic is reached.
        if (source.m_276093_(FantasySchoolRegistry.MOON_DAMAGE)) {
            return false;
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected void m_7472_(DamageSource source, int lootingLevel, boolean killedByPlayer) {
        // Zombie drops come first, and the two extra rolls are independent, so a kill can add
        // neither, one or both items.
        super.m_7472_(source, lootingLevel, killedByPlayer);
        dropWithChance("fantasy_armor:moon_crystal", 0.10f);
        dropWithChance("irons_spellbooks:mana_upgrade_orb", 0.50f);
    }

    private void dropWithChance(String itemId, float chance) {
        // Each call draws its own value from m_188501_. For example, 0.07 passes both the 0.10 and
        // 0.50 chances, while 0.3 passes only the orb's.
        if (this.f_19796_.m_188501_() < chance) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemId));
            // A null lookup skips the drop instead of building a stack from it.
            if (item != null) {
                this.m_19983_(new ItemStack(item, 1));
            }
        }
    }
}
