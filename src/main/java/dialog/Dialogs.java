/*
 * Shows the low-storage alert, whose OK button only dismisses it; a failure to build or show it is
 * logged instead of thrown.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import app.calverel.ui.DiagnosticLog;

import com.jaldario.ap.calverel.R;

/**
 * The app's small dialogs.
 */
public final class Dialogs {

    /** Storage is low; OK dismisses. */
    public static void showLowStorage(Activity activity) {
        try {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.storage_low)
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("lowstorage", e);
        }
    }
}
