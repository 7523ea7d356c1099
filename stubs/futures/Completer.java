// Stand-in (compile-only) for AndroidX's CallbackToFutureAdapter.Completer.
package futures;

public class Completer {
    public void set(Object value) {
    }

    public void complete(Object value) {
    }
}
