// Stand-in (compile-only) for a library's value dispatch runnable.
package tasks;

public class ValueDispatch implements Runnable {
    public ValueDispatch(Object observer, int kind, Object value) {
    }

    public void run() {
    }
}
