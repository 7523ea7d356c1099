/*
 * Keeps the camera setting's recordAudio flag in step with a checkbox and does not let the box
 * stay ticked while microphone permission is missing.
 */
package app.calverel.ui;

import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jaldario.ap.calverel.CameraSettingsActivity;

import settings.CameraSettingsModel;
import androidx.core.app.ActivityCompat;

public final class RecordAudioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CameraSettingsActivity activity;
    public final MaterialCheckBox checkBox;
    public final CameraSettingsModel setting;

    public RecordAudioCheckListener(
            CameraSettingsActivity parent, MaterialCheckBox checkBox, CameraSettingsModel setting) {
        this.activity = parent;
        this.checkBox = checkBox;
        this.setting = setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MaterialCheckBox checkbox = checkBox;
        CameraSettingsModel setting = this.setting;
        CameraSettingsActivity parent = activity;
        try {
            // Only a change to checked is guarded; unchecking needs no permission and falls
            // straight through.
            if (isChecked && ActivityCompat.checkPermission(parent.getApplicationContext(), "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                // Unticking from inside the listener fires it again with isChecked false, and that
                // inner call stores false before the outer call does the same.
                checkbox.setChecked(false);
                // The request code lets the activity's permission result handler match this
                // request.
                ActivityCompat.requestPermission(parent, parent.audioPermissions, 182);
            }
            // This runs after setChecked(false), so the setting takes the box's final state.
            setting.recordAudio = checkbox.isChecked();
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("confreca", e);
        }
    }
}
