// Stand-in (compile-only) for CameraX's SettableSurface.
package processing;

public class SettableSurface {
    public futures.Completer completer;
}
