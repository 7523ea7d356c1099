// Stand-in (compile-only) for CameraX's zoom state holder.
package camera.internal;

public class ZoomState {
    public float zoomRatio;
    public float linearZoom;

    public ZoomState(float maxZoom, float minZoom) {
    }

    public void resetZoom() {
    }
}
