package com.example.iss_fantasy_addon;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** Boots the host on a client through the start's loader, and sets up a server level to act in. */
final class Game {
    static {
        // This runs once per class load, so every Game shares one client-side boot.
        ModLoader.load(Dist.CLIENT);
    }

    /**
     * Each Game gets a new empty level, so entities and sounds never carry over between tests.
     */
    final ServerLevel level = new ServerLevel();

    /** A player at the origin, looking along +Z. */
    Player player() {
        Player player = new Player(level);
        level.m_7967_(player);
        return player;
    }

    <T extends LivingEntity> T spawn(EntityType<T> type, double x, double z, double armor) {
        T entity = type.create(level);
        entity.m_6034_(x, 0, z);
        // The armor argument becomes the attribute's base value; 0 gives an unarmoured mob.
        entity.m_21051_(Attributes.f_22284_).m_22100_(armor);
        level.m_7967_(entity);
        return entity;
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    <T> List<T> all(Class<T> type) {
        // The result keeps the level's insertion order, so get(0) is the earliest spawned match.
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
