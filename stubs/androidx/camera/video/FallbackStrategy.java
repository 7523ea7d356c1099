// Stand-in for CameraX's video FallbackStrategy.
package androidx.camera.video;

public class FallbackStrategy {
}
