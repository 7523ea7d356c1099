// Stand-in for CameraX's option priority (under R8's short name).
package w;

public enum g0_2 {
    ALWAYS_OVERRIDE
}
