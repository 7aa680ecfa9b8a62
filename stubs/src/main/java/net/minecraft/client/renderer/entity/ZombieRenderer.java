// Stand-in for Minecraft 1.20.1's ZombieRenderer (with its parents between it and LivingEntityRenderer).
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.monster.Zombie;

public abstract class ZombieRenderer extends LivingEntityRenderer<Zombie> {
    public ZombieRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
