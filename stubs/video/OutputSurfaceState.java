// Stand-in (compile-only) for Media3's video sink output surface state.
package video;

public class OutputSurfaceState {
    public android.util.Pair<android.view.Surface, util.OutputSize> outputSurface;
    public boolean surfaceUnchanged;
}
