/*
 * Shows the recordings tip dialog, then records when it was shown, both in the RateTracker
 * singleton and in the default preferences.
 */
package tips;

import android.app.Activity;
import android.app.AlertDialog;
import android.preference.PreferenceManager;

import app.calverel.ui.DiagnosticLog;
import app.calverel.ui.DismissClickListener;
import app.calverel.ui.RateTracker;

import com.jaldario.ap.calverel.R;

/**
 * The recordings tip: how the gallery is used. Showing it is stored, so the gallery shows it once.
 */
public final class TipDialog {

    public static void show(Activity activity) {
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.recordings_tip_title)
                    .setMessage(R.string.recordings_tip)
                    .setPositiveButton(R.string.ok, new DismissClickListener(activity, 0))
                    .setNegativeButton(R.string.close, new DismissClickListener(activity, 1))
                    .show();
            // Reached only when the dialog was built and shown without throwing, so a failed show
            // leaves the last tip time unchanged.
            RateTracker rateTracker = RateTracker.getInstance(activity.getApplicationContext());
            rateTracker.lastRecordingsTipTime = System.currentTimeMillis();
            // The same millisecond value goes to memory and to preferences, so both read alike
            // until the next show.
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putLong("calverel.user.engagement.last.recordings.tip", rateTracker.lastRecordingsTipTime).apply();
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("videotip", e);
        }
    }
}
