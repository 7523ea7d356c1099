// Stand-in (compile-only) for a CameraX future callback (under R8's short name).
package m2;

import androidx.camera.core.CameraX;

public class q_2 {
    public q_2(Object owner, z0.i_2 completer, CameraX cameraX, int kind) {
    }
}
