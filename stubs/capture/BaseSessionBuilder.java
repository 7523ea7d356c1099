// Stand-in (compile-only) for CameraX's SessionConfig base builder.
package capture;

public class BaseSessionBuilder {
    public CaptureConfig captureConfig;
    public java.util.List sessionCallbacks;

    public static class CaptureConfig {
        public java.util.List captureCallbacks;
    }
}
