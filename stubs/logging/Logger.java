// Stand-in (compile-only) for CameraX's Logger.
package logging;

public class Logger {
    /**
     * Drops the warning here; CameraX's Logger writes it to the Android log.
     */
    public static void warn(String tag, String message, Throwable t) {
    }
}
