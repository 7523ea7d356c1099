// Stand-in (compile-only) for CameraX's zoom-ratio zoom implementation.
package camera.internal;

public class ZoomRatioZoomImpl implements ZoomImpl {
    public ZoomRatioZoomImpl(characteristics.CameraCharacteristicsCompat characteristics) {
    }

    public float getMaxZoom() {
        return 0;
    }

    public float getMinZoom() {
        return 0;
    }
}
