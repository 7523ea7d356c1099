// Stand-in (compile-only) for CameraX's encoder callback handler.
package encoder;

public class CallbackHandler {
    public MediaEncoder encoder;
}
