// The loader's part: does what NeoForge and the game would do with the mod, and prints what was drawn.
package host;

import com.example.opticore.Opticore;
import com.mojang.blaze3d.vertex.PoseStack;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.Matrix4f;

/** Starts the mod, draws a frame, changes a setting on the settings screen and draws again. */
public class Example {
    public static class Cow extends Animal { }

    /**
     * Unlike Minecraft's Zombie, which extends Monster, this class extends Entity directly and
     * gets its hostile status only from the Enemy marker.
     */
    public static class Zombie extends Entity implements Enemy { }

    @SuppressWarnings("unchecked")
    public static void main(String[] args) {
        ModContainer container = new ModContainer("opticore");
        new Opticore(container);
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer();
        Matrix4f view = new Matrix4f().lookAt(0, 1.6F, 0, 0, 1.6F, 1, 0, 1, 0); // looking along +Z
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(new Frustum(view, new Matrix4f().perspective(1.2F, 1.8F, 0.05F, 500))));

        mc.level.setGameTime(100);
        Cow farCow = at(new Cow(), 80);
        draw("cow 10 blocks ahead", at(new Cow(), 10));
        draw("cow 80 blocks ahead", farCow);
        draw("zombie 70 blocks ahead", at(new Zombie(), 70));
        draw("player 100 blocks ahead", at(new LocalPlayer(), 100));
        draw("cow 10 blocks behind", at(new Cow(), -10));
        draw("chest 80 blocks ahead", new BaseContainerBlockEntity(new BlockPos(0, 0, 80)) { });
        draw("furnace 10 blocks ahead", new AbstractFurnaceBlockEntity(new BlockPos(0, 0, 10)) { });

        ClothConfigScreen screen = (ClothConfigScreen) container.getCustomExtension(IConfigScreenFactory.class)
                .orElseThrow().createScreen(container, null);
        // Cloth Config's category holds built list entries rather than builders, so this cast
        // works only with these stubs.
        FieldBuilder<Integer> passive = (FieldBuilder<Integer>) screen.categories.get(0).entries.get(0);
        passive.setValue(16384);
        screen.saveAll();
        mc.level.setGameTime(110);
        draw("cow 80 blocks ahead, 10 ticks later", farCow);
    }

    public static <E extends Entity> E at(E entity, double z) {
        entity.setPos(0, 0, z);
        return entity;
    }

    /** Draws the thing as the game would, and tells whether it was drawn. */
    public static boolean drawn(Object thing) {
        if (thing instanceof Entity entity) {
            new EntityRenderDispatcher().render(entity, 0, 0, 0, 0, 1, new PoseStack(), null, 0);
        } else {
            new BlockEntityRenderDispatcher().render((BlockEntity) thing, 1, new PoseStack(), null);
        }
        return EntityRenderDispatcher.DRAWN.remove(thing) | BlockEntityRenderDispatcher.DRAWN.remove(thing);
    }

    private static void draw(String name, Object thing) {
        System.out.println(name + ": " + (!drawn(thing) ? "culled"
                : EntityRenderDispatcher.SHADOWS.remove(thing) ? "drawn with shadow" : "drawn without shadow"));
    }
}
