// Stand-in (compile-only) for a CameraX quirk.
package quirk;

public class CaptureRetryQuirk {
}
