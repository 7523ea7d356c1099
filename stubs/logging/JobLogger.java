// Stand-in (compile-only) for WorkManager's Logger.
package logging;

public class JobLogger {
    public static JobLogger get() {
        // Returns null here, unlike WorkManager, whose Logger.get() returns the installed logger.
        return null;
    }

    public void debug(String tag, String message) {
    }
}
