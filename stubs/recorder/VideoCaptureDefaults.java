// Stand-in (compile-only) for CameraX's VideoCapture defaults.
package recorder;

public class VideoCaptureDefaults {
    public static config.ResolvedConfig defaultConfig;
}
