// Stand-in (compile-only) for CameraX's camera characteristics wrapper (under R8's short name).
package p;

public class r_2 {
    public Object a(android.hardware.camera2.CameraCharacteristics.Key key) {
        return null;
    }
}
