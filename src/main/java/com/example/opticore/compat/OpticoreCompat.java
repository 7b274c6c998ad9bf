package com.example.opticore.compat;

import net.irisshaders.iris.api.v0.IrisApi;
import net.minecraft.client.renderer.culling.Frustum;
import net.neoforged.fml.ModList;

/** Render state shared with the mixins, and the check for the Iris shader mod. */
public class OpticoreCompat {
    /** The frustum of the frame being drawn, kept from RenderLevelStageEvent. Null until then. */
    public static Frustum currentFrustum;

    /** Iris is asked only when it is loaded, so its API is never touched without it. */
    public static boolean isRenderingShadowPass() {
        return ModList.get().isLoaded("iris") && IrisApi.getInstance().isRenderingShadowPass();
    }
}
