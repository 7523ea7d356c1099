// Stand-in for CameraX's video FallbackStrategy.
package androidx.camera.video;

public class FallbackStrategy {
    /** No fallback. */
    public static final FallbackStrategy NONE = new FallbackStrategy();
}
