package com.example.opticore;

import com.example.opticore.client.ConfigScreenBuilder;
import com.example.opticore.compat.OpticoreCompat;
import com.example.opticore.config.PerformanceConfig;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The mod's entry point, constructed by NeoForge on the client only.
 */
@Mod(value = "opticore", dist = Dist.CLIENT)
public class Opticore {

    public Opticore(ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, PerformanceConfig.SPEC);
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (mod, parent) -> ConfigScreenBuilder.createConfigScreen(parent));
        // The render mixins test against the frustum of the frame being drawn.
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class,
                event -> OpticoreCompat.currentFrustum = event.getFrustum());
    }
}
