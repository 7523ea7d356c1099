// Stand-in (compile-only) for CameraX's 3A result waiter.
package camera.internal;

public class ThreeAResultWaiter {
    public futures.Completer completer;
}
