// Stand-in (compile-only) for CameraX's Preconditions.
package checks;

public class StateChecks {
    public static void checkState(String message, boolean state) {
    }
}
