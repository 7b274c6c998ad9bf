// Stand-in for Minecraft's pose stack; nothing is drawn here, so it holds nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
