// Stand-in (compile-only) for CameraX's camera characteristics wrapper.
package characteristics;

public class CameraCharacteristicsCompat {
    public Object get(android.hardware.camera2.CameraCharacteristics.Key key) {
        return null;
    }
}
