// Stand-in (compile-only) for a library class merged by R8 under this short name.
package androidx.fragment.app;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

public class l_2 {
    public Object R;

    public l_2(int kind, Object value) {
    }

    public static Object Z(CameraCharacteristicsCompat characteristics) {
        return null;
    }
}
