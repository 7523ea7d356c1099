// Stand-in (compile-only) for library utility calls.
package util;

import androidx.emoji2.text.EmojiCompat;

public class CommonUtils {
    /**
     * Null here; WorkManager derives a non-null id from the spec.
     */
    public static model.JobKey keyOf(Object spec) {
        return null;
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logWarning(String tag, String message, Throwable t) {
    }

    public static EmojiCompat.Config loadFontConfig(android.content.Context context) {
        return null;
    }
}
