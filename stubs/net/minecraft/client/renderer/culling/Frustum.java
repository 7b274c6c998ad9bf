// Stand-in for Minecraft's view frustum. Here the view matrix also holds the camera position.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;
import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

public class Frustum {
    private final FrustumIntersection intersection;

    public Frustum(Matrix4f view, Matrix4f projection) { intersection = new FrustumIntersection(new Matrix4f(projection).mul(view)); }

    public boolean isVisible(AABB box) {
        return intersection.testAab((float) box.minX, (float) box.minY, (float) box.minZ, (float) box.maxX, (float) box.maxY, (float) box.maxZ);
    }
}
