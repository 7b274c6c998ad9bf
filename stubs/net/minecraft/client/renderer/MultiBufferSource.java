// Stand-in for Minecraft's vertex buffer source; nothing is drawn here, so it holds nothing.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
