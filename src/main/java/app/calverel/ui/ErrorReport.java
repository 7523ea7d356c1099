/*
 * Sends a screen's error to the shared diagnostic log, with the tag as the entry's message.
 */
package app.calverel.ui;

import android.app.Activity;


/**
 * Error report of the screens: the error goes to the diagnostic log under its tag.
 */
public final class ErrorReport {

    public static void report(Activity activity, String tag, Exception e) {
        DiagnosticLog.getInstance().logError(tag, e);
    }
}
