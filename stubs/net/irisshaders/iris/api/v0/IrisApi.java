// Stand-in for the Iris shader mod's API.
package net.irisshaders.iris.api.v0;

public class IrisApi {
    private static final IrisApi INSTANCE = new IrisApi();
    /** Set by whatever plays the renderer. */
    public boolean renderingShadowPass;

    public static IrisApi getInstance() { return INSTANCE; }
    public boolean isRenderingShadowPass() { return renderingShadowPass; }
}
