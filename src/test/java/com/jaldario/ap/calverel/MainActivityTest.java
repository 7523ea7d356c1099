/*
 * Tests the launch screen. It asks for the camera permission. On denial it shows a snackbar whose
 * OK asks again. Once the permission is granted it counts the launch in preferences, opens
 * LiveActivity and finishes. RateTracker's singleton is cleared before each test, so launch counts
 * are read back from preferences rather than from memory.
 */
package com.jaldario.ap.calverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import app.calverel.ui.RateTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        RateTracker.instance = null;
    }

    /**
     * Polls up to 100 times with 20 ms sleeps, about two seconds in all, idling the main looper
     * each round, because the next screen is started only after background work posts back.
     * Returns null if nothing started in that time.
     */
    static Intent awaitStarted(MainActivity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deniedCameraShowsSnackbarWhoseOkAsksAgain() {
        // setup() runs the activity through resume, which issues the camera request with code
        // 1121.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1121, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Feeds a denial through the result callback directly, just as the system would deliver
        // it.
        activity.onRequestPermissionsResult(1121, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertNotNull(TestViews.withText(activity.getWindow().getDecorView(),
                activity.getString(R.string.permissions_not_granted)));
        // The bar sits at the bottom and leaves its OK readable.
        shadowOf(Looper.getMainLooper()).idle();
        TextView ok = TestViews.withText(activity.getWindow().getDecorView(), activity.getString(R.string.ok));
        // The OK text's parent is taken as the bar. Its bottom must equal the panel height and its
        // top must lie below the panel's midpoint.
        View bar = (View) ok.getParent();
        int height = activity.findViewById(R.id.ldPanel).getHeight();
        assertTrue(bar.getBottom() == height && bar.getTop() > height / 2);
        // The button must be wider than the measured text plus its padding, so the label is not
        // clipped.
        assertTrue(ok.getWidth() > ok.getPaint().measureText("OK") + ok.getTotalPaddingLeft() + ok.getTotalPaddingRight());
        ok.performClick();
        // A different request object being recorded shows that pressing OK issued a fresh
        // permission request.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void grantedStartCountsTheLaunchOpensLiveAndFinishes() throws Exception {
        // Granting before the build skips the request, so the screen goes straight on to launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = awaitStarted(activity);
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // After the first launch the count is 1 and an install date has been stored.
        assertEquals(1, prefs.getLong("my.calverel.rate.launch_times.1", 0));
        long installDate = prefs.getLong("my.calverel.rate.install_date.1", 0);
        assertNotEquals(0, installDate);

        // The next launch counts on and keeps the install date.
        RateTracker.instance = null;
        awaitStarted(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(2, prefs.getLong("my.calverel.rate.launch_times.1", 0));
        assertEquals(installDate, prefs.getLong("my.calverel.rate.install_date.1", 0));
    }
}
