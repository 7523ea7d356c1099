/*
 * Robolectric tests of the camera settings screen: each builds CameraSettingsActivity against
 * settings stored through AppConfig, then checks what the widgets show, what a spinner choice
 * saves at once and what a pause writes back. AppConfig is a singleton, so it is dropped before
 * every test and all reads go through a fresh instance.
 */
package com.jaldario.ap.calverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.camera.video.Quality;
import level.SpeechLevels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import settings.AppConfig;
import settings.CameraSettingsModel;
import settings.QuestionState;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingsActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private AppConfig config;

    /**
     * Clearing the static instance makes getInstance build a new AppConfig, so no cached model
     * from an earlier test carries over.
     */
    @Before
    public void reset() {
        AppConfig.instance = null;
        config = AppConfig.getInstance(ctx);
    }

    /**
     * Reads the checked state through Checkable, so it works for any checkbox, switch or toggle
     * button by id.
     */
    private boolean checked(CameraSettingsActivity a, int id) {
        return ((Checkable) a.findViewById(id)).isChecked();
    }

    @Test
    public void firstStartDefaults() {
        // A model read before anything was saved must match CameraSettingsModel's initial field
        // values, and the level and quality start at their highest.
        CameraSettingsModel m = config.getSettings(ctx);
        assertEquals(0, m.portraitAspect);
        assertTrue(m.voiceEnabled);
        assertFalse(m.chargerTrigger || m.bluetoothTrigger || m.pipAutostart);
        assertEquals(2000, m.quota);
        assertEquals(30, m.sensorSensitivity);
        assertEquals(1, m.cameraCount);
        assertEquals(SpeechLevels.HIGHEST, config.loadQuestionState(ctx).level);
        assertSame(Quality.HIGHEST, config.getVideoSettings(ctx).quality);
    }

    @Test
    public void loadShowsTheStoredSettings() {
        CameraSettingsModel m = config.getSettings(ctx);
        // By the model's coding 2 is centre, so the centre radio button must be the checked one.
        m.portraitAspect = 2;
        m.focusInfinity = true;
        m.recordAudio = true;
        m.chargerTrigger = true;
        m.chargingAutostop = true;
        m.quota = 1234;
        m.sensorSensitivity = 55;
        // Saved before the activity is built, so its load shows these values.
        config.saveCameraSettings(ctx, m);
        CameraSettingsActivity a = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        assertTrue(((RadioButton) a.findViewById(R.id.radioPortraitAspectCenter)).isChecked());
        assertTrue(checked(a, R.id.configFocusInfinity));
        // Record audio shows checked only with the permission.
        assertFalse(checked(a, R.id.configAudio));
        assertTrue(checked(a, R.id.configAutostartCharging));
        // Only the charger trigger was set, so the Bluetooth box stays clear.
        assertFalse(checked(a, R.id.configAutostartBluetooth));
        assertEquals("1234", ((EditText) a.findViewById(R.id.configQuotaEdit)).getText().toString());
        assertEquals(55, ((SeekBar) a.findViewById(R.id.configSensorSensitivity)).getProgress());
        // No PiP feature and no second volume here.
        assertEquals(View.GONE, a.findViewById(R.id.configPipAutostart).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.configUseSDCard).getVisibility());
    }

    @Test
    public void qualityListFollowsTheCameraAndAChoiceIsSavedAtOnce() {
        // Camera 0 offers FHD and HD here, giving four spinner entries with FHD at position 1; HD
        // is stored as the level, so position 2 is selected, and position 3 later maps to the
        // lowest level and quality.
        QuestionState q = config.getQuestionState(ctx, 0);
        q.fhdAvailable = true;
        q.hdAvailable = true;
        q.level = SpeechLevels.HD;
        config.saveQuestionState(ctx, q);
        CameraSettingsActivity a = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        Spinner spinner = a.findViewById(R.id.configPhotoQuality);
        assertEquals(4, spinner.getAdapter().getCount());
        assertEquals(a.getString(R.string.config_quality_fhd), spinner.getAdapter().getItem(1));
        assertEquals(2, spinner.getSelectedItemPosition());

        // The selection callback is delivered through the main looper, so it is idled before the
        // stored level is read; the choice is saved without any pause.
        spinner.setSelection(3);
        shadowOf(a.getMainLooper()).idle();
        assertEquals(SpeechLevels.LOWEST, config.loadQuestionState(ctx).level);
        assertSame(Quality.LOWEST, config.getVideoSettings(ctx).quality);
    }

    @Test
    public void pauseStoresTheScreenButNotWithABadQuota() {
        // Keeps the controller so the test can pause and resume the same activity.
        ActivityController<CameraSettingsActivity> c = Robolectric.buildActivity(CameraSettingsActivity.class).setup();
        CameraSettingsActivity a = c.get();
        ((RadioButton) a.findViewById(R.id.radioPortraitAspectTop)).setChecked(true);
        ((Checkable) a.findViewById(R.id.configAutostartBluetooth)).setChecked(true);
        ((EditText) a.findViewById(R.id.configQuotaEdit)).setText("900");
        // Pausing writes the screen back: the top radio maps to 1 and the single Bluetooth box
        // sets both the trigger and the autostop.
        c.pause();
        CameraSettingsModel m = config.getSettings(ctx);
        assertEquals(1, m.portraitAspect);
        assertTrue(m.bluetoothTrigger && m.bluetoothAutostop);
        assertEquals(900, m.quota);

        c.resume();
        ((EditText) a.findViewById(R.id.configQuotaEdit)).setText("lots");
        ((Checkable) a.findViewById(R.id.configFocusInfinity)).setChecked(true);
        // With an unparsable quota the pause saves nothing, so the ticked focus box is not stored
        // either.
        c.pause();
        assertFalse(config.getSettings(ctx).focusInfinity);
    }

    @Test
    public void recordAudioAsksForThePermissionAndStaysTickedOnceGranted() {
        ActivityController<CameraSettingsActivity> c = Robolectric.buildActivity(CameraSettingsActivity.class).setup();
        CameraSettingsActivity a = c.get();
        ((Checkable) a.findViewById(R.id.configAudio)).setChecked(true);
        // Ticking the box without the permission is undone and only starts a permission request
        // with code 182.
        assertFalse(checked(a, R.id.configAudio));
        assertFalse(config.getSettings(ctx).recordAudio);
        assertEquals(182, shadowOf(a).getLastRequestedPermission().requestCode);
        // The permission dialog pauses the screen; its result comes before the screen resumes.
        c.pause();
        // Granting in the shadow application and then delivering the result stands in for the
        // answer of the system dialog.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        a.onRequestPermissionsResult(182, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_GRANTED});
        c.resume();
        // After the grant the resumed screen shows the box ticked, and the next pause stores it
        // under camera.recordAudio.
        assertTrue(checked(a, R.id.configAudio));
        c.pause();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("camera.recordAudio", false));
    }

    @Test
    public void tipAndBottomBar() {
        CameraSettingsActivity a = Robolectric.buildActivity(CameraSettingsActivity.class).setup().get();
        // The tip button opens the recordings tip as an AlertDialog.
        a.findViewById(R.id.videoRecordingsTip).performClick();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(tip);
        assertTrue(tip.isShowing());

        // In the bottom bar only the current screen's button is checked; the other buttons start
        // their activities.
        assertTrue(checked(a, R.id.cameraSettingsButton));
        assertFalse(checked(a, R.id.speechSettingsButton));
        a.findViewById(R.id.speechSettingsButton).performClick();
        assertEquals(SpeechSettingsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.customerSupportButton).performClick();
        assertEquals(CustomerSupportActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
