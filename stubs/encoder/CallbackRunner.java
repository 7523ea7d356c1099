// Stand-in (compile-only) for CameraX's encoder callback runnable.
package encoder;

public class CallbackRunner implements Runnable {
    public CallbackRunner(EncoderCallback callback, int kind) {
    }

    public void run() {
    }
}
