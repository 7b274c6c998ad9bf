// Stand-in for NeoForge's event fired at each stage of drawing the level.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.culling.Frustum;
import net.neoforged.bus.api.Event;

public class RenderLevelStageEvent extends Event {
    private final Frustum frustum;

    public RenderLevelStageEvent(Frustum frustum) { this.frustum = frustum; }
    public Frustum getFrustum() { return frustum; }
}
