// Stand-in (compile-only) for CameraX's init runnable (under R8's short name).
package p;

import androidx.camera.core.CameraX;

public class h_2 implements Runnable {
    public h_2(CameraX cameraX, android.content.Context context, java.util.concurrent.Executor executor, z0.i_2 completer, long startMs, int attempt) {
    }

    public void run() {
    }
}
