// Stand-in (compile-only) for a switch-map over CameraX's audio source states.
package camera.internal;

public class StateIndex {
    public static int ordinal(Object state) {
        return 0;
    }
}
