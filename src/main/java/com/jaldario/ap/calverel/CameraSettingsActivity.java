/*
 * Shows the camera settings screen and keeps it in step with stored settings. Each resume copies
 * the stored camera settings model and question state into the widgets, and each pause reads the
 * widgets back into a freshly loaded model and saves it. The audio checkbox depends on both the
 * saved flag and whether record-audio permission is currently granted; a granted permission result
 * ticks it. The quality spinner lists only the levels the question state marks as available.
 * onActivityResult stores a picked location with a persistent URI grant. Errors in each callback
 * are logged through DiagnosticLog and not rethrown.
 */
package com.jaldario.ap.calverel;

import androidx.appcompat.app.ActionBar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.appcompat.app.AppCompatActivity;

import app.calverel.ui.DiagnosticLog;
import app.calverel.ui.RecordAudioCheckListener;
import app.calverel.ui.SpinnerSelectionListener;

import level.SpeechLevels;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;

import settings.CameraSettingsModel;
import settings.QuestionState;

import settings.AppConfig;

import listeners.ClickListener;

import buttons.ButtonHelper;

public class CameraSettingsActivity extends AppCompatActivity {
    /**
     * Set to 0 by the static initializer at the end of the class.
     */
    public static final int defaultIndex;
    /**
     * Holds only the record-audio permission name; each instance builds its own array in the
     * constructor.
     */
    public final String[] audioPermissions;

    public CameraSettingsActivity() {
        this.audioPermissions = new String[] {"android.permission.RECORD_AUDIO"};
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or a missing intent leaves the stored location as it was.
        if (requestCode == 1787 && resultCode == Activity.RESULT_OK && intent != null) {
            try {
                final Uri data = intent.getData();
                // Keeps only the read and write grant bits, the modes
                // takePersistableUriPermission takes.
                final int flags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // Keeps access to the picked URI beyond this activity's lifetime. It throws if the
                // intent carried no persistable grant, which drops into the catch below before
                // anything is stored.
                this.getContentResolver().takePersistableUriPermission(data, flags);
                final AppConfig instance = AppConfig.getInstance(this.getApplicationContext());
                // Load, change only storageUri, then save, so every other stored setting is kept.
                final CameraSettingsModel cameraSettingsModel = instance.getSettings(this.getApplicationContext());
                cameraSettingsModel.storageUri = data.toString();
                instance.saveCameraSettings(this.getApplicationContext(), cameraSettingsModel);
            }
            catch (final Exception error) {
                DiagnosticLog.getInstance().logError("settingsres", error);
            }
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        // super.onCreate and the layout setup sit inside the try, so any failure here is logged
        // instead of thrown.
        try {
            super.onCreate(bundle);
            this.setContentView(R.layout.activity_config_camera);
            this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
            ButtonHelper.setup(this, R.id.cameraSettingsButton);
            // The tip view's taps go to a ClickListener built with code 7 and this activity.
            this.findViewById(R.id.videoRecordingsTip).setOnClickListener(new ClickListener(7, this));
            final ActionBar supportActionBar = this.getSupportActionBar();
            // getSupportActionBar can return null, so the up indicator is set only when a bar
            // exists.
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(R.drawable.ic_settings);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        catch (final Exception error) {
            DiagnosticLog.getInstance().logError("camconfcreate", error);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        try {
            // Saving on every pause writes the user's edits whenever the screen leaves the
            // foreground; onResume reads them back from storage.
            this.saveSettings();
        }
        catch (final Exception error) {
            DiagnosticLog.getInstance().logError("storing camera settings", error);
        }
        // super.onPause runs after the save even when the save failed, because that error is
        // caught above.
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only the first result is looked at. An
            // empty result array, as when the request is interrupted, throws here and is only
            // logged.
            if (requestCode == 182 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ((MaterialCheckBox) this.findViewById(R.id.configAudio)).setChecked(true);
            }
        }
        catch (final Exception error) {
            DiagnosticLog.getInstance().logError("camconfperm", error);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Loading happens on every resume, not only at creation, so values stored while the
            // screen was paused are shown.
            this.loadSettings();
        }
        catch (final Exception error) {
            DiagnosticLog.getInstance().logError("resuming settings activity", error);
        }
    }

    /**
     * Fills each widget from stored state. It also decides which optional boxes are visible,
     * builds the quality list, and attaches the audio and spinner listeners. The work runs in one
     * try, so a failure stops the fill partway and is only logged.
     */
    public final void loadSettings() {
        try {
            final AppConfig instance = AppConfig.getInstance(this.getApplicationContext());
            final QuestionState questionState = instance.loadQuestionState(this);
            final CameraSettingsModel cameraSettingsModel = AppConfig.getInstance(this.getApplicationContext()).getSettings(this.getApplicationContext());
            ((RadioButton) this.findViewById(R.id.radioPortraitAspectOrig)).setChecked(cameraSettingsModel.portraitAspect == 0);
            ((RadioButton) this.findViewById(R.id.radioPortraitAspectTop)).setChecked(cameraSettingsModel.portraitAspect == 1);
            ((RadioButton) this.findViewById(R.id.radioPortraitAspectCenter)).setChecked(cameraSettingsModel.portraitAspect == 2);
            ((MaterialCheckBox) this.findViewById(R.id.configFocusInfinity)).setChecked(cameraSettingsModel.focusInfinity);
            final MaterialCheckBox audioBox = (MaterialCheckBox) this.findViewById(R.id.configAudio);
            // checkPermission returns 0 for PERMISSION_GRANTED. If the permission was revoked, the
            // box shows unticked even when the saved flag is on, and the next saveSettings stores
            // that unticked state.
            audioBox.setChecked(cameraSettingsModel.recordAudio
                    && ActivityCompat.checkPermission(this, "android.permission.RECORD_AUDIO") == 0);
            ((MaterialCheckBox) this.findViewById(R.id.configVoicePrompts)).setChecked(cameraSettingsModel.voiceEnabled);
            final MaterialCheckBox pipBox = (MaterialCheckBox) this.findViewById(R.id.configPipAutostart);
            pipBox.setChecked(cameraSettingsModel.pipAutostart);
            ((MaterialCheckBox) this.findViewById(R.id.configAutostartCharging)).setChecked(cameraSettingsModel.chargerTrigger);
            ((MaterialCheckBox) this.findViewById(R.id.configAutostartCharging)).setChecked(cameraSettingsModel.chargingAutostop);
            ((MaterialCheckBox) this.findViewById(R.id.configAutostartBluetooth)).setChecked(cameraSettingsModel.bluetoothTrigger);
            ((MaterialCheckBox) this.findViewById(R.id.configAutostartBluetooth)).setChecked(cameraSettingsModel.bluetoothAutostop);
            ((MaterialCheckBox) this.findViewById(R.id.configDeviceTooHotLimit)).setChecked(cameraSettingsModel.deviceTooHotLimit);
            final MaterialCheckBox useSdCardBox = (MaterialCheckBox) this.findViewById(R.id.configUseSDCard);
            // MediaStore.getExternalVolumeNames needs API 29 (Q); on older releases the SD card
            // box is always unticked and hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The SD card option is offered only when a volume other than the primary one exists
                String sdVolume = null;
                try {
                    for (final String volume : MediaStore.getExternalVolumeNames(this.getApplicationContext())) {
                        // "external_primary" and "external" are MediaStore's names for the primary
                        // volume. The first name that is neither is taken as the card.
                        if (!"external_primary".equals(volume) && !"external".equals(volume)) {
                            sdVolume = volume;
                            break;
                        }
                    }
                }
                catch (final Exception error) {
                    DiagnosticLog.getInstance().logSafely("sdvol", error);
                }
                if (sdVolume != null) {
                    useSdCardBox.setVisibility(View.VISIBLE);
                    useSdCardBox.setChecked(cameraSettingsModel.useSdCard);
                }
                else {
                    // The box is unticked before it is hidden because saveSettings reads its state
                    // even while it is gone; this makes useSdCard save as false.
                    useSdCardBox.setChecked(false);
                    useSdCardBox.setVisibility(View.GONE);
                }
            }
            else {
                useSdCardBox.setChecked(false);
                useSdCardBox.setVisibility(View.GONE);
            }
            // Picture-in-picture needs API 24 (N) and a device that declares the
            // picture_in_picture feature; otherwise the box is hidden.
            pipBox.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && this.getPackageManager().hasSystemFeature("android.software.picture_in_picture")
                    ? View.VISIBLE : View.GONE);
            // A new listener is attached on every load and is given the box and the model loaded
            // above.
            audioBox.setOnCheckedChangeListener(new RecordAudioCheckListener(this, audioBox, cameraSettingsModel));
            ((EditText) this.findViewById(R.id.configQuotaEdit)).setText("" + cameraSettingsModel.quota);
            ((SeekBar) this.findViewById(R.id.configSensorSensitivity)).setProgress(cameraSettingsModel.sensorSensitivity);
            final Spinner qualitySpinner = (Spinner) this.findViewById(R.id.configPhotoQuality);
            final ArrayList<String> qualities = new ArrayList<>();
            final String highest = this.getString(R.string.config_quality_highest);
            final String uhd = this.getString(R.string.config_quality_uhd);
            final String fhd = this.getString(R.string.config_quality_fhd);
            final String hd = this.getString(R.string.config_quality_hd);
            final String sd = this.getString(R.string.config_quality_sd);
            final String lowest = this.getString(R.string.config_quality_lowest);
            // Level behind each quality name shown in the spinner
            final HashMap<String, SpeechLevels> levelsByName = new HashMap<>();
            levelsByName.put(highest, SpeechLevels.HIGHEST);
            levelsByName.put(uhd, SpeechLevels.UHD);
            levelsByName.put(fhd, SpeechLevels.FHD);
            levelsByName.put(hd, SpeechLevels.HD);
            levelsByName.put(sd, SpeechLevels.SD);
            levelsByName.put(lowest, SpeechLevels.LOWEST);
            // The highest and lowest entries are always listed, and the middle ones only when
            // available. This gives 2 to 6 names in descending order.
            qualities.add(highest);
            if (questionState.uhdAvailable) {
                qualities.add(uhd);
            }
            if (questionState.fhdAvailable) {
                qualities.add(fhd);
            }
            if (questionState.hdAvailable) {
                qualities.add(hd);
            }
            if (questionState.sdAvailable) {
                qualities.add(sd);
            }
            qualities.add(lowest);
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.stream_spinner_item,
                    R.id.streamText, qualities);
            adapter.setDropDownViewResource(R.layout.stream_spinner_dropdown_item);
            qualitySpinner.setAdapter(adapter);
            final SpeechLevels selectedLevel = questionState.level;
            // Picks the position whose name maps to the stored level. Example: with only fhd and
            // sd available, the list is [highest, fhd, sd, lowest], and level SD selects index 2.
            // A stored level that is not offered leaves the spinner at the adapter's default first
            // position.
            for (int i = 0; i < qualities.size(); i++) {
                if (selectedLevel.equals(levelsByName.get(qualities.get(i)))) {
                    qualitySpinner.setSelection(i);
                }
            }
            // The listener receives the displayed list, the six names, the question state and the
            // config, so it can map a picked name back to a level.
            qualitySpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, qualities, highest, questionState,
                    uhd, fhd, hd, sd, lowest, instance));
        }
        catch (final Exception error) {
            DiagnosticLog.getInstance().logError("camera settings", error);
        }
    }

    /**
     * Copies each widget's value into a freshly loaded model. Fields without a widget, such as
     * storageUri, keep their stored values, and the question state is written back as loaded.
     */
    public final void saveSettings() {
        try {
            final AppConfig instance = AppConfig.getInstance(this.getApplicationContext());
            final QuestionState questionState = instance.loadQuestionState(this.getApplicationContext());
            final CameraSettingsModel cameraSettingsModel = instance.getSettings(this.getApplicationContext());
            // Parsed first; if it throws, no field is stored, because both saves come at the end
            // of the try.
            cameraSettingsModel.quota = Integer.parseInt(((EditText)this.findViewById(R.id.configQuotaEdit)).getText().toString());
            cameraSettingsModel.focusInfinity = ((MaterialCheckBox)this.findViewById(R.id.configFocusInfinity)).isChecked();
            cameraSettingsModel.recordAudio = ((MaterialCheckBox)this.findViewById(R.id.configAudio)).isChecked();
            cameraSettingsModel.useSdCard = ((MaterialCheckBox)this.findViewById(R.id.configUseSDCard)).isChecked();
            cameraSettingsModel.voiceEnabled = ((MaterialCheckBox)this.findViewById(R.id.configVoicePrompts)).isChecked();
            cameraSettingsModel.pipAutostart = ((MaterialCheckBox)this.findViewById(R.id.configPipAutostart)).isChecked();
            cameraSettingsModel.deviceTooHotLimit = ((MaterialCheckBox)this.findViewById(R.id.configDeviceTooHotLimit)).isChecked();
            final MaterialCheckBox chargingBox = (MaterialCheckBox)this.findViewById(R.id.configAutostartCharging);
            cameraSettingsModel.chargerTrigger = chargingBox.isChecked();
            cameraSettingsModel.chargingAutostop = chargingBox.isChecked();
            final MaterialCheckBox bluetoothBox = (MaterialCheckBox)this.findViewById(R.id.configAutostartBluetooth);
            cameraSettingsModel.bluetoothTrigger = bluetoothBox.isChecked();
            cameraSettingsModel.bluetoothAutostop = bluetoothBox.isChecked();
            cameraSettingsModel.sensorSensitivity = ((SeekBar)this.findViewById(R.id.configSensorSensitivity)).getProgress();
            // Checked in order: orig gives 0, top gives 1, center gives 2. If no button is
            // checked, portraitAspect keeps its loaded value.
            if (((RadioButton)this.findViewById(R.id.radioPortraitAspectOrig)).isChecked()) {
                cameraSettingsModel.portraitAspect = 0;
            }
            if (((RadioButton)this.findViewById(R.id.radioPortraitAspectTop)).isChecked()) {
                cameraSettingsModel.portraitAspect = 1;
            }
            if (((RadioButton)this.findViewById(R.id.radioPortraitAspectCenter)).isChecked()) {
                cameraSettingsModel.portraitAspect = 2;
            }
            // Question state is saved before the camera settings; a failure in the first save
            // skips the second.
            instance.saveQuestionState(this.getApplicationContext(), questionState);
            instance.saveCameraSettings(this.getApplicationContext(), cameraSettingsModel);
        }
        catch (final Exception error) {
            DiagnosticLog.getInstance().logError("store camera conf", error);
        }
    }

    static {
        defaultIndex = 0;
    }
}
