// Stand-in (compile-only) for CameraX's future callback listener (under R8's short name).
package b0;

import androidx.camera.core.impl.utils.futures.FutureChain;

public class b_2 implements Runnable {
    public b_2(FutureChain future, Object callback) {
    }

    public void run() {
    }
}
