/*
 * Renders each of the mod's entities through its registered renderer into a buffer source and
 * checks the texture and the vertices drawn. It also checks the moon helmet's armour texture and
 * that a moon laser's beam crosses the spawn packet to a new client entity. Vertices from all
 * buffers are flattened into one list, and their extents are measured with max.
 */
package com.example.iss_fantasy_addon;

import static com.example.iss_fantasy_addon.FantasySchoolRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer.Vertex;

import java.util.List;
import java.util.function.ToDoubleFunction;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

final class RenderTest {
    private final Game game = new Game();

    /**
     * Sets the age through f_19797_ before drawing, because the sword and impact renderers draw by
     * age.
     */
    private <T extends Entity> List<Vertex> draw(EntityType<T> type, int age, String name) {
        T e = type.create(game.level);
        e.f_19797_ = age;
        return draw(type, e, name);
    }

    private <T extends Entity> List<Vertex> draw(EntityType<T> type, T e, String name) {
        EntityRenderer<T> r = EntityRenderers.create(type);
        MultiBufferSource b = new MultiBufferSource();
        // Yaw and partial tick are 0, and 0xF000F0 is full block and sky light.
        r.m_7392_(e, 0f, 0f, new PoseStack(), b, 0xF000F0);
        assertEquals("iss_fantasy_addon:textures/entity/" + name + ".png", r.m_5478_(e).toString());
        // Every buffer must use the renderer's own texture, not only the id it reports.
        b.buffers().keySet().forEach(t -> assertEquals(r.m_5478_(e), t.texture()));
        return b.buffers().values().stream().flatMap(c -> c.vertices.stream()).toList();
    }

    private static double max(List<Vertex> vs, ToDoubleFunction<Vertex> f) {
        // An empty vertex list measures 0.
        return vs.stream().mapToDouble(f).max().orElse(0);
    }

    @Test // job 20: each registered renderer draws its entity, with its own texture
    void entityRenderersDrawTheirEntities() {
        List<Vertex> sword = draw(GIANT_SWORD.get(), 0, "judgment_sword");
        // At age 0 every sword vertex sits at the origin.
        assertTrue(!sword.isEmpty() && sword.stream().allMatch(v -> v.x() == 0 && v.y() == 0 && v.z() == 0));
        sword = draw(GIANT_SWORD.get(), 3, "judgment_sword");
        // By age 3 the sword spans 3.7 to each side and reaches 12.5 high.
        assertEquals(3.7, max(sword, v -> Math.abs(v.x())), 1e-4);
        assertEquals(12.5, max(sword, Vertex::y), 1e-4);
        // The impact is partly visible at age 1 and fully transparent at age 19.
        assertTrue(draw(JUDGMENT_IMPACT.get(), 1, "judgment_impact").stream().anyMatch(v -> v.a() > 0));
        assertTrue(draw(JUDGMENT_IMPACT.get(), 19, "judgment_impact").stream().allMatch(v -> v.a() == 0));
        assertEquals(12, draw(MOON_SLASH_PROJECTILE.get(), 0, "moon_slash").size());
        Vec3 start = new Vec3(1, 2, 3);
        List<Vertex> laser = draw(MOON_LASER_VISUAL.get(), new MoonLaserVisualEntity(game.level, start, start.m_82520_(0, 0, 10)), "moon_laser");
        // A beam 10 long draws 192 vertices and reaches z 10 in local space.
        assertEquals(16 * 12, laser.size());
        assertEquals(10, max(laser, Vertex::z), 1e-4);
        // A beam of 0.005 draws nothing at all.
        assertTrue(draw(MOON_LASER_VISUAL.get(), new MoonLaserVisualEntity(game.level, start, start.m_82520_(0, 0, 0.005)), "moon_laser").isEmpty());
        MoonlightMessengerEntity m = MOONLIGHT_MESSENGER.get().create(game.level);
        // The messenger's top vertex sits at 1.35 times its height from m_20206_.
        assertEquals(1.35 * m.m_20206_(), max(draw(MOONLIGHT_MESSENGER.get(), m, "moonlight_messenger"), Vertex::y), 1e-3);
    }

    @Test // job 12: the moon helmet's armour renderer answers the moon battlemage texture
    void moonHelmetArmorRendererUsesMoonBattlemageTexture() {
        MoonArmorItem helmet = (MoonArmorItem) MOON_HELMET.get();
        GeoArmorRenderer r = helmet.getArmorRenderer();
        assertEquals("iss_fantasy_addon:textures/models/armor/moon_battlemage.png", r.getTextureLocation(helmet).toString());
    }

    @Test // job 20: the server's beam reaches a fresh client entity through the spawn packet
    void moonLaserBeamSurvivesTheSpawnPacket() {
        MoonLaserVisualEntity server = new MoonLaserVisualEntity(game.level, new Vec3(1, 2, 3), new Vec3(4, -5, 6.5));
        Level client = new Level(true);
        // The spawn packet is handled against a client level, which must create a separate entity
        // with the same beam.
        server.m_5654_().handle(new ClientGamePacketListener(client));
        assertEquals(1, client.entities.size());
        MoonLaserVisualEntity spawned = (MoonLaserVisualEntity) client.entities.get(0);
        assertNotSame(server, spawned);
        assertSame(client, spawned.m_9236_());
        // The beam is the end minus the start: (4 − 1, −5 − 2, 6.5 − 3) = (3, −7, 3.5).
        assertEquals(new Vec3(3, -7, 3.5), server.getBeam());
        assertEquals(server.getBeam(), spawned.getBeam());
    }
}
