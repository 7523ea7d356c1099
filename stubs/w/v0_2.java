// Stand-in for CameraX's ImageOutputConfig check (under R8's short name).
package w;

public final class v0_2 {
    /** An aspect ratio and a resolution cannot both be set. */
    public static void f(j1_2 config) {
        if (config.map.containsKey(x0_2.w_3) && config.map.containsKey(x0_2.A)) {
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }
    }
}
