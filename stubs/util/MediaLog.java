// Stand-in (compile-only) for Media3's Log.
package util;

public class MediaLog {
    /**
     * Drops the warning here; Media3's Log writes it to the Android log.
     */
    public static void warn(String tag, String message) {
    }
}
