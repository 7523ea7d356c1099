// Stand-in (compile-only) for CameraX's camera characteristics wrapper.
package androidx.camera.camera2.internal.compat;

public class CameraCharacteristicsCompat {
    public Object a(android.hardware.camera2.CameraCharacteristics.Key key) {
        return null;
    }
}
