// Stand-in (compile-only) for CameraX's zoom implementation interface.
package camera.internal;

public interface ZoomImpl {
    float getMaxZoom();

    float getMinZoom();
}
