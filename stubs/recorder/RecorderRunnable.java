// Stand-in (compile-only) for CameraX's recorder runnable.
package recorder;

public class RecorderRunnable implements Runnable {
    public RecorderRunnable(Object owner, int kind, futures.Completer completer) {
    }

    public void run() {
    }
}
