// Stand-in (compile-only) for CameraX's crop-region zoom implementation.
package support;

public class CropRegionZoomImpl implements camera.internal.ZoomImpl {
    public CropRegionZoomImpl(characteristics.CameraCharacteristicsCompat characteristics) {
    }

    /**
     * Both zoom limits are 0 here; CameraX gives 1 as the minimum and reads the maximum from the
     * camera characteristics.
     */
    public float getMaxZoom() {
        return 0;
    }

    public float getMinZoom() {
        return 0;
    }
}
