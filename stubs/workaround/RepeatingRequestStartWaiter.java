// Stand-in (compile-only) for CameraX's repeating request start waiter.
package workaround;

public class RepeatingRequestStartWaiter {
    public futures.Completer startCompleter;
    public boolean enabled;

    public RepeatingRequestStartWaiter(compat.Quirks quirks) {
    }
}
