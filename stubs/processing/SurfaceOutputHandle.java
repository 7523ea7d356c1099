// Stand-in (compile-only) for CameraX's SurfaceOutputImpl.
package processing;

public class SurfaceOutputHandle {
    public futures.Completer closeCompleter;
}
