/*
 * Process-wide singleton that holds the install date, the launch count and two last-shown times.
 * The values are loaded from the default SharedPreferences on the first getInstance call.
 * recordLaunch increments the count, stamps the install date on the first launch and writes the
 * values back with apply.
 */
package app.calverel.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jaldario.ap.calverel.MainActivity;

/**
 * Tracks app-usage metrics (install date, launches) and
 * "last seen" timestamps for rating/tip prompts, persisted in SharedPreferences.
 */
public final class RateTracker {

    public static RateTracker instance;

    public long installDate;
    public long launchTimes;
    public long lastRateTime;
    public long lastRecordingsTipTime;

    /**
     * Only the first caller's context is used to read preferences; later calls return the cached
     * object without reloading it.
     */
    public static RateTracker getInstance(Context activity) {
        RateTracker rt = instance;
        if (rt == null) {
            rt = new RateTracker();
            instance = rt;

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

            rt.installDate = prefs.getLong("my.calverel.rate.install_date.1", 0);
            prefs.getLong("my.calverel.rate.actions.1", 0);
            prefs.getLong("my.calverel.rate.errors.1", 0);
            rt.launchTimes = prefs.getLong("my.calverel.rate.launch_times.1", 0);
            rt.lastRateTime = prefs.getLong("calverel.user.engagement.last.rate.1", 0);
            rt.lastRecordingsTipTime = prefs.getLong("calverel.user.engagement.last.recordings.tip",
                    0);
        }
        return rt;
    }

    public void recordLaunch(MainActivity activity) {
        launchTimes += 1;

        // The install date is set only on the first counted launch with no stored date. Example: a
        // stored count of 0 becomes 1 and passes, while a count already at 5 with no date leaves
        // the date at 0.
        if (launchTimes <= 1 && installDate == 0) {
            installDate = System.currentTimeMillis();

            SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(activity)
                    .edit();
            sp.putLong("my.calverel.rate.install_date.1", installDate);
            sp.apply();
        }

        SharedPreferences.Editor sp = PreferenceManager.getDefaultSharedPreferences(activity)
                .edit();
        // The launch count is written on every call, in a separate edit after the install date, so
        // both keys are persisted.
        sp.putLong("my.calverel.rate.launch_times.1", launchTimes);
        sp.apply();
    }
}
