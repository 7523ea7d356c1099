// Stand-in (compile-only) for a library's runnable with a kind.
package tasks;

public class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object owner, int kind, Object value) {
    }

    public void run() {
    }
}
