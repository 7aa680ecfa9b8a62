// Stand-in for Minecraft 1.20.1's Mob: no AI here; plays its ambient sound now and then, as vanilla does.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    /** The host runs no mob AI. */
    public void m_21557_(boolean noAi) {
    }

    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_6084_() && f_19796_.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -80;
            playVoice(m_7515_());
        }
    }
}
