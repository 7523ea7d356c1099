package a0;

import android.app.Activity;

import app.calverel.ui.DiagnosticLog;

/**
 * Error report of the screens: the error goes to the diagnostic log under its tag.
 */
public final class f_2 {

    public static void v(Activity activity, String tag, Exception e) {
        DiagnosticLog.getInstance().logError(tag, e);
    }
}
