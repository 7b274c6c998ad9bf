/*
 * Drives the mod as the game would, through the host's Example helpers, and judges each feature by
 * whether a thing comes out drawn. setUp restores the config, cache, level, player, frustum and
 * Iris state before each test, because the tests write straight into these shared statics. Entity
 * checks step the game clock between draws because a culling verdict is kept for a while, while
 * block entity checks build a new object for each draw.
 */
package com.example.opticore;

import static com.example.opticore.config.FastAccessConfig.*;
import static host.Example.at;
import static host.Example.drawn;
import static org.junit.jupiter.api.Assertions.*;

import com.example.opticore.client.ConfigScreenBuilder;
import com.example.opticore.compat.OpticoreCompat;
import com.example.opticore.config.PerformanceConfig;
import host.Example.Cow;
import host.Example.Zombie;
import java.util.function.Function;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job as the game runs it: the mod started, and the dispatchers drawing with the mixins applied. */
class OpticoreTest {
    private final Minecraft mc = Minecraft.getInstance();

    /**
     * Both an Animal, through Cow, and an Enemy, to show which limit wins.
     */
    static class Hoglin extends Cow implements net.minecraft.world.entity.monster.Enemy { }

    @BeforeEach
    void setUp() {
        // Registering the spec again and refilling the cache undoes values an earlier test
        // changed.
        new ModContainer("opticore").registerConfig(ModConfig.Type.CLIENT, PerformanceConfig.SPEC);
        updateCache();
        mc.level = new ClientLevel();
        mc.level.setGameTime(1000);
        mc.player = new LocalPlayer();
        OpticoreCompat.currentFrustum = null;
        // Creating a ModContainer named iris marks Iris as loaded, as one test does, so it is
        // removed here.
        ModList.get().loaded.remove("iris");
        IrisApi.getInstance().renderingShadowPass = false;
    }

    @SuppressWarnings("unchecked")
    private static <T> FieldBuilder<T> entry(ClothConfigScreen screen, int category, int index) {
        return (FieldBuilder<T>) screen.categories.get(category).entries.get(index);
    }

    // 10 ticks on, so the second draw checks again.
    private void assertCulledBeyond(int blocks, Entity entity) {
        // At exactly blocks the squared distance equals the limit and the entity must be drawn,
        // e.g. 10 · 10 = 100; at 10.01 it is 100.2, over the limit, so it must be culled.
        assertTrue(drawn(at(entity, blocks)));
        mc.level.setGameTime(mc.level.getGameTime() + 10);
        assertFalse(drawn(at(entity, blocks + 0.01)));
    }

    // The player stands at a block centre.
    private void assertCulledBeyond(int blocks, Function<BlockPos, BlockEntity> kind) {
        // The block at z = -blocks has its centre at -blocks + 0.5, exactly blocks from the
        // player, e.g. 10, squared 100; one block further gives 121 and must be culled.
        mc.player.setPos(0.5, 0.5, 0.5);
        assertTrue(drawn(kind.apply(new BlockPos(0, 0, -blocks))));
        assertFalse(drawn(kind.apply(new BlockPos(0, 0, -blocks - 1))));
    }

    @Test
    void startLoadsConfigRegistersScreenAndKeepsFrustum() {
        // Set to 1 first, so reading 4096 afterwards proves the constructor registered the spec.
        PerformanceConfig.PASSIVE_MOB_DISTANCE.set(1);
        ModContainer container = new ModContainer("opticore");
        new Opticore(container);
        assertEquals(4096, PerformanceConfig.PASSIVE_MOB_DISTANCE.get());
        Object screen = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);
        assertEquals(4, ((ClothConfigScreen) screen).categories.size());
        RenderLevelStageEvent event = new RenderLevelStageEvent(new Frustum(new Matrix4f(), new Matrix4f()));
        assertSame(NeoForge.EVENT_BUS.post(event).getFrustum(), OpticoreCompat.currentFrustum);
    }

    @Test
    void screenShowsCurrentValuesAndSaveReachesTheCache() {
        PerformanceConfig.MACHINE_DISTANCE.set(2500);
        PerformanceConfig.DISABLE_DISTANT_SHADOWS.set(false);
        ClothConfigScreen screen = (ClothConfigScreen) ConfigScreenBuilder.createConfigScreen(null);
        assertEquals(14, screen.categories.stream().mapToInt(category -> category.entries.size()).sum());
        // Category 1 entry 2 is the machine distance, category 2 entry 2 the distant-shadows
        // toggle.
        assertEquals(2500, entry(screen, 1, 2).getValue());
        assertEquals(false, entry(screen, 2, 2).getValue());
        entry(screen, 0, 1).setValue(9000);
        entry(screen, 2, 2).setValue(true);
        // Runs each entry's save consumer, then the saving runnable; the cache must then hold the
        // new values with no further call.
        screen.saveAll();
        assertEquals(9000, HOSTILE_MOB_DISTANCE_SQ);
        assertTrue(DISABLE_DISTANT_SHADOWS);
    }

    @Test
    void eachEntityKindIsCulledOnlyBeyondItsDistance() {
        PASSIVE_MOB_DISTANCE_SQ = 100;
        HOSTILE_MOB_DISTANCE_SQ = 400;
        ARMOR_STAND_DISTANCE_SQ = 900;
        DROPPED_ITEM_DISTANCE_SQ = 1600;
        MISC_ENTITY_DISTANCE_SQ = 2500;
        assertCulledBeyond(10, new Cow());
        assertCulledBeyond(20, new Zombie());
        // Hoglin must get the hostile 20 blocks, not the passive 10.
        assertCulledBeyond(20, new Hoglin());
        assertCulledBeyond(30, new ArmorStand());
        assertCulledBeyond(40, new ItemEntity());
        assertCulledBeyond(50, new Entity() { });
    }

    @Test
    void distanceIsRecheckedEvery10TicksAndSpares() {
        Cow cow = at(new Cow(), 10);
        assertTrue(drawn(cow));
        at(cow, 100);
        // 9 ticks after the check the cow stays drawn though now 100 blocks away, as the old
        // verdict is reused; at 10 ticks it is checked again.
        mc.level.setGameTime(1009);
        assertTrue(drawn(cow));
        mc.level.setGameTime(1010);
        assertFalse(drawn(cow));
        // Players and bosses are never culled, nor is anything without a player.
        assertTrue(drawn(at(new LocalPlayer(), 1000)) && drawn(at(new EnderDragon(), 1000)) && drawn(at(new WitherBoss(), 1000)));
        mc.player = null;
        assertTrue(drawn(at(new Cow(), 1000)));
    }

    @Test
    void eachBlockEntityKindIsCulledBeyondItsDistanceToTheBlockCentre() {
        MACHINE_DISTANCE_SQ = 100;
        STORAGE_DISTANCE_SQ = 400;
        DECORATIVE_DISTANCE_SQ = 900;
        assertCulledBeyond(10, pos -> new AbstractFurnaceBlockEntity(pos) { });
        assertCulledBeyond(20, pos -> new BaseContainerBlockEntity(pos) { });
        assertCulledBeyond(30, SignBlockEntity::new);
        // A plain BlockEntity, of no listed kind, must get the 20-block storage limit.
        assertCulledBeyond(20, BlockEntity::new);
    }

    @Test
    void outsideTheFrustumOnlyPlayersAreDrawn() {
        // Looking along +Z from the origin.
        OpticoreCompat.currentFrustum = new Frustum(new Matrix4f().lookAt(0, 1, 0, 0, 1, 1, 0, 1, 0),
                new Matrix4f().perspective(1.2F, 1, 0.05F, 500));
        assertTrue(drawn(at(new Cow(), 5)) && drawn(new SignBlockEntity(new BlockPos(0, 0, 5))));
        assertFalse(drawn(at(new Cow(), -5)) || drawn(new SignBlockEntity(new BlockPos(0, 0, -5))));
        assertTrue(drawn(at(new LocalPlayer(), -5)));
        // A beacon below the view, its beam rising into it.
        BlockEntityRenderDispatcher.RENDERERS.put(BeaconBlockEntity.class, beacon -> new AABB(0, -20, 5, 1, 300, 6));
        // At z 5 the view reaches only about 5 · tan(0.6) ≈ 3.4 blocks above and below y 1, so the
        // beacon's block is out of view; only its renderer's box, up to y 300, can make it drawn.
        assertTrue(drawn(new BeaconBlockEntity(new BlockPos(0, -20, 5))));
    }

    @Test
    void shadowsBeyond16BlocksAreSkippedUntilTurnedOff() {
        // A player is used so distance culling cannot hide it and only its shadow is in question.
        LocalPlayer far = at(new LocalPlayer(), 17);
        Cow near = at(new Cow(), 16);
        // remove both checks the shadow and clears it for the next draw; 16 blocks keeps the
        // shadow, 17 loses it under the value setUp loads.
        assertTrue(drawn(near) && EntityRenderDispatcher.SHADOWS.remove(near));
        assertTrue(drawn(far) && !EntityRenderDispatcher.SHADOWS.remove(far));
        DISABLE_DISTANT_SHADOWS = false;
        assertTrue(drawn(far) && EntityRenderDispatcher.SHADOWS.remove(far));
    }

    @Test
    void nothingIsCulledInTheIrisShadowPass() {
        Cow far = at(new Cow(), 100);
        SignBlockEntity farSign = new SignBlockEntity(new BlockPos(0, 0, 100));
        IrisApi.getInstance().renderingShadowPass = true;
        assertFalse(drawn(far) || drawn(farSign));
        new ModContainer("iris");
        // Same game time as the culled draws, yet both must now be drawn, so the shadow-pass check
        // has to come before any kept verdict.
        assertTrue(drawn(far) && drawn(farSign));
    }
}
