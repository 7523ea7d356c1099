// Stand-in (compile-only) for CameraX's VideoCapture stream-update callback (under R8's short name).
package j0;

import androidx.camera.core.impl.SessionConfig;

public class p0_2 {
    public p0_2(java.util.concurrent.atomic.AtomicBoolean done, z0.i_2 completer, SessionConfig.Builder builder) {
    }
}
