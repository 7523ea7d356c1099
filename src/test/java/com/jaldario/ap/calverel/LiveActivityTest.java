/*
 * Robolectric tests of the live recording screen, driven by idling the shadow main looper so the
 * posted camera, countdown and clip timers run. Each test starts LiveActivity from preferences set
 * beforehand, then checks what was bound, recorded, written to MediaStore, marked as emergency and
 * spoken. Speech runs on the engine's own executor, so spoken text is read only after that
 * executor has drained.
 */
package com.jaldario.ap.calverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.calverel.core.RecordingsManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import settings.AppConfig;
import speech.SpeechSettingsProvider;

@RunWith(RobolectricTestRunner.class)
public class LiveActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the main looper: idle runs due tasks, and idleFor also advances the clock.
     */
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());

    /**
     * Both singletons are dropped so stored settings, free space and emergency marks from one test
     * do not leak into the next.
     */
    @Before
    public void reset() {
        AppConfig.instance = null;
        RecordingsManager.instance = null;
    }

    /**
     * Writes with commit, so the value is stored before the activity reads it; only Boolean and
     * Integer values are handled, anything else fails the cast.
     */
    private void set(String key, Object value) {
        if (value instanceof Boolean) {
            PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(key, (Boolean) value).commit();
        } else {
            PreferenceManager.getDefaultSharedPreferences(ctx).edit().putInt(key, (Integer) value).commit();
        }
    }

    /**
     * Runs create, start and resume, then idles so the posted provider result binds the camera.
     */
    private LiveActivity start() {
        LiveActivity a = Robolectric.buildActivity(LiveActivity.class).setup().get();
        main.idle();
        return a;
    }

    private LiveActivity recording() {
        LiveActivity a = start();
        a.findViewById(R.id.startRecordingButton).performClick();
        main.idle();
        return a;
    }

    /**
     * Looks up one MediaStore video row by display name and returns the asked column, or null when
     * no row matches; the try closes the cursor.
     */
    static String column(Context ctx, String name, String column) {
        try (Cursor c = ctx.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[] {column}, MediaStore.Video.Media.DISPLAY_NAME + " = ?", new String[] {name}, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** Speech runs on the engine's own thread. */
    private String spoken(LiveActivity a) throws InterruptedException {
        // Polls every 10 ms for at most 100 rounds, about one second, until all queued speech
        // tasks report done.
        for (int i = 0; i < 100 && a.tts.getExecutor().getCompletedTaskCount() < a.tts.getExecutor().getTaskCount(); i++) {
            Thread.sleep(10);
        }
        return shadowOf((TextToSpeech) a.tts.tts).getLastSpokenText();
    }

    private String text(LiveActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private boolean shown(LiveActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void cameraBindsAndEachCamerasQualitiesAreStored() {
        LiveActivity a = start();
        assertTrue(a.cameraProvider.isBound(a.preview));
        assertTrue(a.cameraProvider.isBound(a.videoCapture));
        AppConfig config = AppConfig.getInstance(ctx);
        assertEquals(2, config.getSettings(ctx).cameraCount);
        assertTrue(config.getQuestionState(ctx, 0).uhdAvailable);
        assertFalse(config.getQuestionState(ctx, 1).uhdAvailable);
        assertTrue(config.getQuestionState(ctx, 1).fhdAvailable);
    }

    @Test
    public void countdownStartsRecordingAndCancelStopsIt() {
        LiveActivity a = start();
        assertTrue(shown(a, R.id.recordingAnnouncePanel));
        // The announcement shows the seconds left, 10 or 9 depending on timing.
        assertTrue(text(a, R.id.recordingAnnounceText).matches(".*(9|10).*"));
        // The countdown reads the wall clock: start it 11 s back.
        a.autoRecordStartTime -= 11_000L;
        // After one more second of idling the elapsed time is past the delay, so the countdown's
        // next tick starts recording.
        main.idleFor(Duration.ofSeconds(1));
        assertTrue(a.isRecording);

        LiveActivity b = start();
        // Cancelling drops the delay handler, hides the panel and offers the manual start button
        // instead.
        b.findViewById(R.id.cancelRecordingButton).performClick();
        assertNull(b.delayHandler);
        assertFalse(shown(b, R.id.recordingAnnouncePanel));
        assertTrue(shown(b, R.id.startRecordingManuallyButton));
    }

    @Test
    public void recordingWritesTheClipAndTheStopButtonEndsIt() throws Exception {
        LiveActivity a = recording();
        assertTrue(a.currentFileName.matches("DASH_CAM-\\d{8}_\\d{4}_\\d{5}\\.mp4"));
        // The clip has a MediaStore row as soon as recording starts.
        assertNotNull(column(ctx, a.currentFileName, MediaStore.Video.Media._ID));
        // Starting a clip speaks the stored start prompt.
        assertEquals(SpeechSettingsProvider.instance.load(ctx).recordingStartPrompt, spoken(a));
        assertTrue(shown(a, R.id.stopRecordingManuallyButton));
        assertTrue(shown(a, R.id.emergencyRecordingManuallyButton));
        assertFalse(shown(a, R.id.startRecordingManuallyButton));
        // The status icon tint switches between redTint while recording and greyTint when stopped.
        assertEquals(a.redTint, ((ImageView) a.findViewById(R.id.recordingStatusButton)).getImageTintList());

        String clip = a.currentFileName;
        a.findViewById(R.id.stopRecordingManuallyButton).performClick();
        main.idle();
        assertEquals(a.getString(R.string.video_recording_stopped), spoken(a));
        assertFalse(a.isRecording);
        assertTrue(shown(a, R.id.startRecordingManuallyButton));
        assertEquals(a.greyTint, ((ImageView) a.findViewById(R.id.recordingStatusButton)).getImageTintList());
        // The finished clip is filed in the DASH_CAM bucket.
        assertEquals("DASH_CAM", column(ctx, clip, MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
    }

    @Test
    public void clipsCloseAtSixtySecondsAndTheNextStarts() throws Exception {
        LiveActivity a = recording();
        String first = a.currentFileName;
        main.idleFor(Duration.ofSeconds(30));
        // Elapsed time follows the looper clock, so 30 s of idling gives exactly 30000 ms.
        assertEquals(30_000, a.recordingElapsedMs);
        main.idleFor(Duration.ofSeconds(30));
        // Idling alone does not complete the switch, so this waits up to 200 rounds of 20 ms, four
        // seconds, for a new file name.
        for (int i = 0; i < 200 && first.equals(a.currentFileName); i++) {
            Thread.sleep(20);
            main.idle();
        }
        assertNotEquals(first, a.currentFileName);
        assertTrue(a.isRecording);
        // The closed clip's stored size is 61 × 1024 = 62464 bytes.
        assertEquals(String.valueOf(61 * 1024), column(ctx, first, MediaStore.Video.Media.SIZE));
        // A mark in the new clip's first 30 s marks the previous clip too.
        main.idleFor(Duration.ofSeconds(5));
        a.findViewById(R.id.emergencyRecordingButton).performClick();
        assertTrue(RecordingsManager.getInstance(ctx).emergencyFiles.contains(first));
    }

    @Test
    public void lowStorageShowsTheDialogInsteadOfTheCountdown() {
        // A free-space value of 1 counts as low storage, so the dialog replaces the countdown and
        // no delay handler is created.
        RecordingsManager.getInstance(ctx).freeSpace = 1;
        LiveActivity a = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(a.delayHandler);
        // The positive button dismisses the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        main.idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowStorageInPipAutostartModeSpeaksStorageFull() throws Exception {
        // With PiP supported and PiP autostart on, low storage is announced with the disc-full
        // prompt and no countdown starts.
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        set("camera.pipAutostart", true);
        RecordingsManager.getInstance(ctx).freeSpace = 1;
        LiveActivity a = start();
        assertEquals(SpeechSettingsProvider.instance.load(ctx).discFullPrompt, spoken(a));
        assertNull(a.delayHandler);
    }

    @Test
    public void emergencyMarksTheClipOrStartsAMarkedOne() throws Exception {
        LiveActivity a = recording();
        // While recording, the mark adds the current clip's name to the EMERGENCY_RECORDINGS
        // preference and speaks the emergency prompt.
        a.findViewById(R.id.emergencyRecordingButton).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(ctx).getString("EMERGENCY_RECORDINGS", "")
                .contains(a.currentFileName));
        assertEquals(SpeechSettingsProvider.instance.load(ctx).emergencyPrompt, spoken(a));

        // A fresh RecordingsManager clears the marks, so the second activity's result is not mixed
        // with the first.
        RecordingsManager.instance = null;
        LiveActivity b = start();
        // When nothing is recording the button starts a clip, and the mark is added only after
        // about 1.5 s, not at once.
        b.findViewById(R.id.emergencyRecordingButton).performClick();
        main.idle();
        assertTrue(b.isRecording);
        assertFalse(RecordingsManager.getInstance(ctx).emergencyFiles.contains(b.currentFileName));
        main.idleFor(Duration.ofMillis(1500));
        assertTrue(RecordingsManager.getInstance(ctx).emergencyFiles.contains(b.currentFileName));
    }

    @Test
    public void settingsButtonStopsTheClipThenOpensTheSettings() {
        LiveActivity a = recording();
        // While recording, settings first stops the clip and shows kStopping; the settings
        // activity starts only after the stop, within 3 s.
        a.findViewById(R.id.settingsButton).performClick();
        assertEquals(a.getString(R.string.kStopping), text(a, R.id.messageView));
        assertNull(shadowOf(a).getNextStartedActivity());
        main.idleFor(Duration.ofSeconds(3));
        assertEquals(CameraSettingsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class).setup();
        main.idle();
        // With no clip running, the gallery opens at once.
        c.get().findViewById(R.id.videoGalleryButton).performClick();
        assertEquals(VideoGalleryActivitiy.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // Destroying the activity unbinds the preview.
        c.pause().stop().destroy();
        assertFalse(c.get().cameraProvider.isBound(c.get().preview));
    }

    @Test
    public void pictureInPictureHidesTheControlsAndItsActionMarksAnEmergency() {
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        LiveActivity a = recording();
        assertTrue(shown(a, R.id.pipButton));
        // Entering PiP hides the controls, shows the PiP background and unbinds the preview.
        a.onPictureInPictureModeChanged(true, new Configuration());
        assertFalse(shown(a, R.id.settingsButton));
        assertTrue(shown(a, R.id.pipBackroundView));
        assertFalse(a.cameraProvider.isBound(a.preview));
        // The PiP action reaches the activity as a broadcast limited to this package and marks the
        // current clip.
        a.sendBroadcast(new Intent("PIP_EMERGENCY_RECORDING").setPackage(a.getPackageName()));
        main.idle();
        assertTrue(RecordingsManager.getInstance(ctx).emergencyFiles.contains(a.currentFileName));
        // Leaving PiP restores the controls and binds the preview again.
        a.onPictureInPictureModeChanged(false, new Configuration());
        assertTrue(shown(a, R.id.settingsButton));
        assertTrue(a.cameraProvider.isBound(a.preview));
    }

    @Test
    public void pipAutostartEntersPipOnceTheCameraIsReady() {
        shadowOf(ctx.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        set("camera.pipAutostart", true);
        LiveActivity a = start();
        // PiP is entered only after the camera is ready, which needs another idle after start.
        main.idle();
        assertTrue(a.isInPictureInPictureMode());
    }

    @Test
    public void chargerTriggerWaitsThenStartsAndStopsWithThePlug() {
        set("camera.chargerTrigger", true);
        set("camera.chargingAutostop", true);
        LiveActivity a = start();
        // With the charger trigger on, the panel waits for power instead of counting down, and no
        // clip starts while unplugged.
        assertEquals(a.getString(R.string.auto_record_waiting_charger), text(a, R.id.recordingAnnounceText));
        main.idleFor(Duration.ofSeconds(2));
        assertFalse(a.isRecording);
        // A sticky battery broadcast with AC plugged starts recording; one with plugged 0 then
        // closes it because autostop is on.
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        main.idleFor(Duration.ofSeconds(2));
        assertTrue(a.isRecording);
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        main.idleFor(Duration.ofSeconds(2));
        assertTrue(a.activeRecording.closed);
    }

    @Test
    public void heatSwitchesToLowFpsAndBackWithHysteresis() throws Exception {
        LiveActivity a = start();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        // Temperature is in tenths of a degree: 485 is 48.5 °C and turns low-fps mode on with a
        // spoken notice.
        a.sendBroadcast(battery.putExtra("temperature", 485));
        main.idle();
        assertTrue(a.lowFpsMode);
        assertEquals(a.getString(R.string.thermal_video_quality_chip_text), spoken(a));
        // 450 is below the entry point but not low enough to leave, so the mode stays; 415
        // switches it off.
        a.sendBroadcast(battery.putExtra("temperature", 450));
        main.idle();
        assertTrue(a.lowFpsMode);
        a.sendBroadcast(battery.putExtra("temperature", 415));
        main.idle();
        assertFalse(a.lowFpsMode);
    }

    @Test
    public void aShockStartsAnEmergencyAndStopResetsTheDetector() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer must be registered before setup so the shake detector's listener gets
        // attached.
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<LiveActivity> c = Robolectric.buildActivity(LiveActivity.class).setup();
        main.idle();
        LiveActivity a = c.get();
        assertTrue(shadowOf(sensors).hasListener(a.shakeDetector.listener));
        // Ten samples of plain gravity, 9.8 on z, stay under the threshold and start nothing.
        for (int i = 0; i < 10; i++) {
            a.shakeDetector.listener.onSensorChanged(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, 0f, 9.8f}).build());
        }
        assertFalse(a.isRecording);
        // One sample of 40 counts as a shock and starts recording.
        a.shakeDetector.listener.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {0f, 0f, 40f}).build());
        main.idle();
        assertTrue(a.isRecording);
        app.calverel.core.ShakeDetector detector = a.shakeDetector;
        // Pause and stop unregister the listener and reset the sample count to zero.
        c.pause().stop();
        assertFalse(shadowOf(sensors).hasListener(detector.listener));
        assertEquals(0, detector.sampleCount);
    }

    @Test
    public void aStableNewRotationRebindsTheCamera() {
        LiveActivity a = start();
        Object capture = a.videoCapture;
        // 90 and then 100 degrees both fall in the band for rotation 3, which is saved at once
        // while the display rotation stays 0.
        a.orientationListener.onOrientationChanged(90);
        a.orientationListener.onOrientationChanged(100);
        assertEquals(3, a.savedRotation);
        assertEquals(0, a.displayRotation);
        // After 3 s of a steady value the display rotation takes the saved one and the camera is
        // rebound with a new VideoCapture.
        main.idleFor(Duration.ofSeconds(3));
        assertEquals(3, a.displayRotation);
        assertNotEquals(capture, a.videoCapture);
        // Inside the current wide band the rotation is kept.
        a.orientationListener.onOrientationChanged(150);
        assertEquals(3, a.savedRotation);
        // 170 is outside the wide band around rotation 3, so the saved rotation moves to 2.
        a.orientationListener.onOrientationChanged(170);
        assertEquals(2, a.savedRotation);
    }

    @Test
    public void switchSelectsTheNextCameraAndRebinds() {
        LiveActivity one = start();
        // The first activity still sees the stored default of one camera and hides the switch; its
        // binding stores two, so the second activity shows it.
        assertEquals(View.GONE, one.findViewById(R.id.switchCameraButton).getVisibility());
        LiveActivity a = start();
        a.findViewById(R.id.switchCameraButton).performClick();
        main.idle();
        assertEquals(1, AppConfig.getInstance(ctx).getSettings(ctx).selectedCameraIndex);
        // After the switch the bound capture reports camera id 2.
        assertEquals("2", a.videoCapture.b().f().id);
        // Switching again wraps from the last index back to 0.
        a.findViewById(R.id.switchCameraButton).performClick();
        main.idle();
        assertEquals(0, AppConfig.getInstance(ctx).getSettings(ctx).selectedCameraIndex);
    }
}
