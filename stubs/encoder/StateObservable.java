// Stand-in (compile-only) for CameraX's state observable.
package encoder;

public class StateObservable {
    public java.util.Map observers;
    public status.EncoderStatus current;

    public void addObserver(Object observer, java.util.concurrent.Executor executor) {
    }
}
