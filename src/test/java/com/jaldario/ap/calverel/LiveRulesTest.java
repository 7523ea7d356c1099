/*
 * Robolectric tests that drive the live recording screen's helpers directly: the auto-start
 * countdown task, the charger and headset triggers, the shake detector and the orientation
 * listener. Each test builds a fresh LiveActivity after clearing the AppConfig and
 * RecordingsManager singletons, so settings and clip lists cannot carry over from an earlier test.
 * Work that the helpers post to the main looper runs only when the looper is idled, so assertions
 * on recording state come after an idle.
 */
package com.jaldario.ap.calverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import app.calverel.core.RecordingsManager;
import app.calverel.core.ShakeDetector;
import app.calverel.ui.AutoRecordTrigger;
import app.calverel.ui.RecordingTask;
import app.calverel.ui.VoiceCallbacks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import settings.AppConfig;

/** The rules the live screen's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private LiveActivity activity;

    @Before
    public void start() {
        // Both singletons are cleared before the activity is built, so it reloads them from this
        // test's context instead of reusing a previous test's objects.
        AppConfig.instance = null;
        RecordingsManager.instance = null;
        activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // Runs whatever onCreate and onResume posted, so each test starts from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Triggers and clicks start or stop recording through posted work. Without this idle, the
     * asserts would still see the state from before the action.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countdownShowsWholeSecondsLeftAndStartsAtTenSeconds() {
        TextView text = activity.findViewById(R.id.recordingAnnounceText);
        // The countdown runs ten seconds. Started 3.5 s ago, 10 - 3.5 = 6.5 s remain, and the
        // label shows the whole seconds, "6". At 9.5 s ago it shows "0" but nothing starts yet. At
        // 10.5 s ago the full ten seconds have passed, so recordStarting turns true.
        activity.autoRecordStartTime = System.currentTimeMillis() - 3_500L;
        new RecordingTask(activity, 3).run();
        assertEquals(activity.getString(R.string.recording_auto_start, "6"), text.getText().toString());
        activity.autoRecordStartTime = System.currentTimeMillis() - 9_500L;
        new RecordingTask(activity, 3).run();
        assertEquals(activity.getString(R.string.recording_auto_start, "0"), text.getText().toString());
        assertFalse(activity.recordStarting);
        activity.autoRecordStartTime = System.currentTimeMillis() - 10_500L;
        new RecordingTask(activity, 3).run();
        assertTrue(activity.recordStarting);
    }

    /**
     * Sends a sticky battery intent, so the next trigger check sees this plug state. A value of 0
     * means unplugged.
     */
    private void charger(int plugged) {
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
    }

    @Test
    public void triggersActOnEdgesOnly() {
        // Start on charger and on headset, stop on charger removal only. stopOnHeadsetOff is false
        // so that the headset-removal step below must leave the recording running.
        AutoRecordTrigger trigger = new AutoRecordTrigger(activity);
        trigger.startOnCharging = true;
        trigger.startOnHeadset = true;
        trigger.stopOnHeadsetOff = false;
        trigger.stopOnUnplug = true;
        // A charger already plugged in at the first check counts as plugged in.
        charger(BatteryManager.BATTERY_PLUGGED_USB);
        AutoRecordTrigger.checkTriggers(trigger, ctx);
        idle();
        assertTrue(activity.isRecording);

        // Stopped by hand while still plugged: no new edge, no new start.
        activity.findViewById(R.id.stopRecordingManuallyButton).performClick();
        idle();
        // The charger state is unchanged since the previous check, so there is no edge and the
        // manual stop holds.
        AutoRecordTrigger.checkTriggers(trigger, ctx);
        idle();
        assertFalse(activity.isRecording);

        // A headset plugged in starts; unplugging it does not stop without the option.
        ((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        AutoRecordTrigger.checkTriggers(trigger, ctx);
        idle();
        assertTrue(activity.isRecording);
        ((AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(false);
        AutoRecordTrigger.checkTriggers(trigger, ctx);
        idle();
        // activeRecording.closed still false means the headset removal did not end the recording.
        assertFalse(activity.activeRecording.closed);

        // Unplugging the charger stops.
        charger(0);
        AutoRecordTrigger.checkTriggers(trigger, ctx);
        // No idle is needed before this check: the stop on charger removal is already visible when
        // checkTriggers returns.
        assertTrue(activity.activeRecording.closed);
    }

    @Test
    public void shakeThresholdFollowsTheSensitivityAndTheFirstSamplesAreOnlyAveraged() {
        // The detector reads the sensitivity when start() is called. A value of 80 gives a
        // threshold of 2.0.
        AppConfig.getInstance(ctx).getSettings(ctx).sensorSensitivity = 80;
        ShakeDetector detector = new ShakeDetector(new VoiceCallbacks(activity));
        detector.start(ctx);
        assertEquals(2.0f, detector.threshold, 0.0001f);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Nine samples of 40 on the z axis are far above gravity, yet no recording starts. These
        // first samples only feed the running average, and sampleCount reaches 9.
        for (int i = 0; i < 9; i++) {
            detector.listener.onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, 0f, 40f}).build());
        }
        idle();
        assertFalse(activity.isRecording);
        assertEquals(9, detector.sampleCount);
        // 9 + 992 = 1001 samples, one past the 1000 limit.
        for (int i = 0; i < 992; i++) {
            detector.listener.onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.8f}).build());
        }
        // Past 1000 samples the sum collapses to its average.
        assertEquals(1, detector.sampleCount);
    }

    @Test
    public void orientationBandsKeepTheCurrentRotationWide() {
        // From rotation 0, a reading of 300° and even 70° keep rotation 0, because the band around
        // the current rotation is wide. 80° switches to 3 and 280° to 1. -1 is
        // OrientationEventListener's unknown orientation and leaves the last rotation in place.
        activity.orientationListener.onOrientationChanged(300);
        assertEquals(0, activity.savedRotation);
        activity.orientationListener.onOrientationChanged(70);
        assertEquals(0, activity.savedRotation);
        activity.orientationListener.onOrientationChanged(80);
        assertEquals(3, activity.savedRotation);
        activity.orientationListener.onOrientationChanged(280);
        assertEquals(1, activity.savedRotation);
        activity.orientationListener.onOrientationChanged(-1);
        assertEquals(1, activity.savedRotation);
    }
}
