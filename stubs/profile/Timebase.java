// Stand-in (compile-only) for CameraX's Timebase.
package profile;

public enum Timebase {
    UPTIME
}
