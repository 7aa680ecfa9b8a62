/*
 * Casts each of the mod's spells from a player at the origin facing +Z and checks the damage,
 * effects, sounds and visual entities that follow over given numbers of ticks. Mobs are placed
 * along +Z, some with armour, and walls are solid blocks added to the level. The last tests check
 * school damage rules against armour and that spell tooltips carry no untranslated keys.
 */
package com.example.iss_fantasy_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.damage.DamageSources;
import io.redspace.ironsspellbooks.entity.spells.ray_of_frost.RayOfFrostVisualEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

final class SpellsTest {
    private final Game game = new Game();
    /**
     * The caster is created for each test, at the origin and looking along +Z.
     */
    private final Player caster = game.player();

    @Test
    void fantasyBoltHitsTheFirstMobInItsPath() {
        // Arguments are x, z and armour, so this zombie stands 5 ahead with no armour.
        Zombie zombie = game.spawn(EntityType.ZOMBIE, 0, 5, 0);
        assertTrue(FantasySchoolRegistry.FANTASY_BOLT.get().castSpell(game.level, 3, caster));
        game.tick(3);
        // A level 3 bolt takes 10 of the zombie's 20 health within 3 ticks.
        assertEquals(10, zombie.m_21223_(), 1e-4);
    }

    @Test
    void moonSlashPassesTheWallThatStopsFantasyBolt() {
        // The block at z 3 lies between the caster and the zombie at z 6.
        game.level.solidBlocks.add(new BlockPos(0, 1, 3));
        Zombie zombie = game.spawn(EntityType.ZOMBIE, 0, 6, 0);
        FantasySchoolRegistry.FANTASY_BOLT.get().castSpell(game.level, 1, caster);
        game.tick(3);
        // The bolt stops at the wall, so the zombie keeps its full 20.
        assertEquals(20, zombie.m_21223_());
        FantasySchoolRegistry.MOON_SLASH.get().castSpell(game.level, 2, caster);
        game.tick(1);
        // After one tick the slash projectile moves at 2.1 per tick.
        assertEquals(2.1, game.all(MoonSlashProjectile.class).get(0).m_20184_().m_82553_(), 1e-4);
        game.tick(3);
        // The slash passes the wall and deals 6.
        assertEquals(14, zombie.m_21223_(), 1e-4);
    }

    @Test
    void fantasyLaserHitsEveryTenthTickUntilAWallStopsIt() {
        Zombie front = game.spawn(EntityType.ZOMBIE, 0, 5, 0);
        Zombie behindWall = game.spawn(EntityType.ZOMBIE, 0.2, 9, 0);
        assertTrue(FantasySchoolRegistry.FANTASY_LASER.get().castSpell(game.level, 1, caster));
        game.tick(10);
        // The first laser tick deals 3 and leaves one ray visual.
        assertEquals(17, front.m_21223_(), 1e-4);
        assertEquals(1, game.all(RayOfFrostVisualEntity.class).size());
        // With the front zombie removed, the new wall at z 7 must stop the next hit short of the
        // zombie at z 9.
        front.m_146870_();
        game.level.solidBlocks.add(new BlockPos(0, 1, 7));
        game.tick(10);
        assertEquals(20, behindWall.m_21223_());
        // The second ray ends at the wall, z 7 within 0.06.
        assertEquals(7, game.all(RayOfFrostVisualEntity.class).get(1).getEnd().f_82481_, 0.06);
    }

    @Test
    void monsterRoarBoostsAndCannotBeRecastWhileItLasts() {
        assertTrue(FantasySchoolRegistry.MONSTER_ROAR.get().castSpell(game.level, 1, caster));
        // A player's base attack damage of 1 reads 1.2 while roaring.
        assertEquals(1.2, caster.m_21133_(Attributes.f_22281_), 1e-9);
        // A level 1 bolt's power reads 6 × 1.6 × 2 = 19.2 while the roar lasts.
        assertEquals(6 * 1.6 * 2, FantasySchoolRegistry.FANTASY_BOLT.get().getSpellPower(1, caster), 1e-4);
        assertTrue(game.level.playedSounds.contains(SoundEvents.WARDEN_ROAR));
        assertFalse(FantasySchoolRegistry.MONSTER_ROAR.get().castSpell(game.level, 1, caster));
        // The effect still holds after 299 ticks and is gone after 300, when spell power is back
        // to 1.0 and the roar can be cast again.
        game.tick(299);
        assertTrue(caster.m_21023_(FantasySchoolRegistry.MONSTER_ROAR_EFFECT.get()));
        game.tick(1);
        assertEquals(1.0, caster.m_21133_(AttributeRegistry.SPELL_POWER.get()), 1e-9);
        assertTrue(FantasySchoolRegistry.MONSTER_ROAR.get().castSpell(game.level, 1, caster));
    }

    @Test
    void timeFlowBoostsPlaysItsSoundsAndCannotBeRecastWhileItLasts() {
        assertTrue(FantasySchoolRegistry.TIME_FLOW.get().castSpell(game.level, 2, caster));
        // At level 2: cooldown reduction 1.3, cast time reduction 1.4 and mana regen 1.6.
        assertEquals(1.3, caster.m_21133_(AttributeRegistry.COOLDOWN_REDUCTION.get()), 1e-9);
        assertEquals(1.4, caster.m_21133_(AttributeRegistry.CAST_TIME_REDUCTION.get()), 1e-9);
        assertEquals(1.6, caster.m_21133_(AttributeRegistry.MANA_REGEN.get()), 1e-9);
        // Exactly these two sounds are played, in this order.
        assertEquals(java.util.List.of(SoundEvents.BEACON_POWER_SELECT, SoundEvents.AMETHYST_BLOCK_CHIME), game.level.playedSounds);
        assertFalse(FantasySchoolRegistry.TIME_FLOW.get().castSpell(game.level, 2, caster));
        // The effect is over within 700 ticks.
        game.tick(700);
        assertFalse(caster.m_21023_(FantasySchoolRegistry.TIME_FLOW_EFFECT.get()));
    }

    @Test
    void judgmentDropsASwordThatStrikesTheTargetAndBystanders() {
        // With no mob in view the cast fails.
        assertFalse(FantasySchoolRegistry.JUDGMENT.get().castSpell(game.level, 1, caster));
        Warden target = game.spawn(EntityType.WARDEN, 0, 10, 0);
        // The bystander stands 3 to the side and 2 beyond the target.
        Warden bystander = game.spawn(EntityType.WARDEN, 3, 12, 0);
        assertTrue(FantasySchoolRegistry.JUDGMENT.get().castSpell(game.level, 1, caster));
        // After 111 ticks the sword exists but nobody is hurt yet.
        game.tick(111);
        assertEquals(1000, target.m_21223_());
        assertEquals(1, game.all(GiantSwordEntity.class).size());
        game.tick(1);
        // On tick 112 the target loses 30 + 600 = 630, and the bystander half of each, 15 + 300 =
        // 315.
        assertEquals(1000 - 30 - 600, target.m_21223_(), 1e-3);
        assertEquals(1000 - 15 - 300, bystander.m_21223_(), 1e-3);
        assertEquals(1, game.all(JudgmentImpactEntity.class).size());
        // Twenty more ticks remove both the sword and the impact.
        game.tick(20);
        assertTrue(game.all(GiantSwordEntity.class).isEmpty());
        assertTrue(game.all(JudgmentImpactEntity.class).isEmpty());
    }

    @Test
    void judgmentIgnoresAllies() {
        Zombie ally = game.spawn(EntityType.ZOMBIE, 0, 10, 0);
        // Caster and zombie share a team, so the only mob in view is an ally and the cast fails.
        ally.team = caster.team = "blue";
        assertFalse(FantasySchoolRegistry.JUDGMENT.get().castSpell(game.level, 1, caster));
    }

    @Test
    void moonLaserBeamHitsEveryoneAlongItUpToABlock() {
        game.level.solidBlocks.add(new BlockPos(0, 1, 12));
        Zombie near = game.spawn(EntityType.ZOMBIE, 0, 5, 0);
        Zombie far = game.spawn(EntityType.ZOMBIE, 0, 8, 0);
        Zombie beyond = game.spawn(EntityType.ZOMBIE, 0, 15, 0);
        assertTrue(FantasySchoolRegistry.MOON_LASER.get().castSpell(game.level, 1, caster));
        game.tick(10);
        // Both zombies in front of the block at z 12 lose 3, and the one at z 15 is untouched.
        assertEquals(17, near.m_21223_(), 1e-4);
        assertEquals(17, far.m_21223_(), 1e-4);
        assertEquals(20, beyond.m_21223_());
        assertEquals(4, game.all(MoonLaserVisualEntity.class).size());
        // The first beam stops 0.45 short of the block, at z 11.55 within 0.06.
        assertEquals(12 - 0.45, game.all(MoonLaserVisualEntity.class).get(0).getBeam().f_82481_, 0.06);
        game.tick(10);
        // Twenty ticks play the f_11737_ sound twice.
        assertEquals(2, game.level.playedSounds.stream().filter(SoundEvents.f_11737_::equals).count());
    }

    @Test
    void schoolRulesRaiseSpellHitsOnArmourAndLeaveOtherHitsAlone() {
        Warden fantasyTarget = game.spawn(EntityType.WARDEN, 0, 5, 10);
        DamageSources.applyDamage(fantasyTarget, 10, FantasySchoolRegistry.FANTASY_BOLT.get().getDamageSource(caster));
        // Bolt damage of 10 against 10 armour is reduced as for armour 5: 10 × (1 − max(5 − 10/2,
        // 5 × 0.2)/25) = 9.6.
        assertEquals(1000 - CombatRules.m_19272_(10, 5, 0), fantasyTarget.m_21223_(), 1e-3);
        Warden moonTarget = game.spawn(EntityType.WARDEN, 0, 5, 10);
        DamageSources.applyDamage(moonTarget, 5, FantasySchoolRegistry.MOON_SLASH.get().getDamageSource(caster));
        // Moon damage of 5 against 10 armour takes 35.
        assertEquals(1000 - 35, moonTarget.m_21223_(), 1e-3);
        Warden bare = game.spawn(EntityType.WARDEN, 0, 5, 0);
        DamageSources.applyDamage(bare, 10, FantasySchoolRegistry.FANTASY_BOLT.get().getDamageSource(caster));
        // Clearing f_19802_ lets the second hit land on the same tick; with no armour the two hits
        // total 10 + 5 = 15.
        bare.f_19802_ = 0;
        DamageSources.applyDamage(bare, 5, FantasySchoolRegistry.MOON_SLASH.get().getDamageSource(caster));
        assertEquals(1000 - 15, bare.m_21223_(), 1e-4);
        Warden meleeTarget = game.spawn(EntityType.WARDEN, 0, 5, 10);
        meleeTarget.m_6469_(new DamageSource(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("generic")), null, null), 10);
        // Generic damage keeps vanilla armour: 10 × (1 − (10 − 10/2)/25) = 8.
        assertEquals(1000 - 8, meleeTarget.m_21223_(), 1e-4);
    }

    @Test
    void spellTooltipsReadInEnglish() {
        // A level 1 bolt reads 6 damage.
        assertEquals("6 Damage", FantasySchoolRegistry.FANTASY_BOLT.get().getUniqueInfo(1, caster).get(0).getString());
        for (var spell : java.util.List.of(FantasySchoolRegistry.FANTASY_LASER, FantasySchoolRegistry.MONSTER_ROAR, FantasySchoolRegistry.TIME_FLOW,
                FantasySchoolRegistry.MOON_SLASH, FantasySchoolRegistry.MOON_LASER, FantasySchoolRegistry.JUDGMENT)) {
            // No line may show a raw translation key beginning with ui.
            spell.get().getUniqueInfo(1, caster).forEach(line -> assertFalse(line.getString().startsWith("ui."), line.getString()));
        }
    }
}
