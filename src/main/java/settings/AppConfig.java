/*
 * Single settings store backed by the default SharedPreferences. Camera settings are read once
 * into a cached CameraSettingsModel whose fields fall back to the model's own defaults, and saving
 * replaces that cache and writes every field under a "camera." key. Question state is kept per
 * camera under keys of the form question.<index>., and the selected camera's level decides which
 * Quality is returned for recording.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.camera.video.Quality;
import level.SpeechLevels;

/**
 * The app's settings store: camera settings and each camera's question state, kept in the
 * default SharedPreferences.
 */
public final class AppConfig {
    public static AppConfig instance;

    /**
     * The first call creates the instance; later calls return it whatever context they pass.
     */
    public static AppConfig getInstance(Context ctx) {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public static SharedPreferences prefs(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /** The one camera settings model, read from the preferences on first use; callers write into it. */
    public CameraSettingsModel settings;

    /**
     * Later calls return this same cached object, so an edit a caller makes to it is seen
     * everywhere even before it is saved.
     */
    public final CameraSettingsModel getSettings(Context ctx) {
        if (settings != null) {
            return settings;
        }
        SharedPreferences p = prefs(ctx);
        CameraSettingsModel m = new CameraSettingsModel();
        // Each read uses the model's current field as default, so a key never written keeps the
        // value a new CameraSettingsModel starts with.
        m.portraitAspect = p.getInt("camera.portraitAspect", m.portraitAspect);
        m.focusInfinity = p.getBoolean("camera.focusInfinity", m.focusInfinity);
        m.recordAudio = p.getBoolean("camera.recordAudio", m.recordAudio);
        m.voiceEnabled = p.getBoolean("camera.voiceEnabled", m.voiceEnabled);
        m.pipAutostart = p.getBoolean("camera.pipAutostart", m.pipAutostart);
        m.chargerTrigger = p.getBoolean("camera.chargerTrigger", m.chargerTrigger);
        m.chargingAutostop = p.getBoolean("camera.chargingAutostop", m.chargingAutostop);
        m.bluetoothTrigger = p.getBoolean("camera.bluetoothTrigger", m.bluetoothTrigger);
        m.bluetoothAutostop = p.getBoolean("camera.bluetoothAutostop", m.bluetoothAutostop);
        m.deviceTooHotLimit = p.getBoolean("camera.deviceTooHotLimit", m.deviceTooHotLimit);
        m.useSdCard = p.getBoolean("camera.useSdCard", m.useSdCard);
        m.quota = p.getInt("camera.quota", m.quota);
        m.sensorSensitivity = p.getInt("camera.sensorSensitivity", m.sensorSensitivity);
        m.storageUri = p.getString("camera.storageUri", m.storageUri);
        m.cameraCount = p.getInt("camera.cameraCount", m.cameraCount);
        m.selectedCameraIndex = p.getInt("camera.selectedCameraIndex", m.selectedCameraIndex);
        settings = m;
        return m;
    }

    /**
     * The cache is replaced first, so reads in this process see the change at once, while apply
     * writes to disk in the background.
     */
    public final void saveCameraSettings(Context ctx, CameraSettingsModel m) {
        settings = m;
        prefs(ctx).edit()
                .putInt("camera.portraitAspect", m.portraitAspect)
                .putBoolean("camera.focusInfinity", m.focusInfinity)
                .putBoolean("camera.recordAudio", m.recordAudio)
                .putBoolean("camera.voiceEnabled", m.voiceEnabled)
                .putBoolean("camera.pipAutostart", m.pipAutostart)
                .putBoolean("camera.chargerTrigger", m.chargerTrigger)
                .putBoolean("camera.chargingAutostop", m.chargingAutostop)
                .putBoolean("camera.bluetoothTrigger", m.bluetoothTrigger)
                .putBoolean("camera.bluetoothAutostop", m.bluetoothAutostop)
                .putBoolean("camera.deviceTooHotLimit", m.deviceTooHotLimit)
                .putBoolean("camera.useSdCard", m.useSdCard)
                .putInt("camera.quota", m.quota)
                .putInt("camera.sensorSensitivity", m.sensorSensitivity)
                .putString("camera.storageUri", m.storageUri)
                .putInt("camera.cameraCount", m.cameraCount)
                .putInt("camera.selectedCameraIndex", m.selectedCameraIndex)
                .apply();
    }

    public final QuestionState getQuestionState(Context ctx, int cameraIndex) {
        SharedPreferences p = prefs(ctx);
        // E.g. camera 1 reads question.1.uhd, question.1.fhd and so on; missing flags read as
        // false.
        String key = "question." + cameraIndex + ".";
        QuestionState q = new QuestionState();
        q.cameraIndex = cameraIndex;
        q.uhdAvailable = p.getBoolean(key + "uhd", false);
        q.fhdAvailable = p.getBoolean(key + "fhd", false);
        q.hdAvailable = p.getBoolean(key + "hd", false);
        q.sdAvailable = p.getBoolean(key + "sd", false);
        // The level is stored by enum name; a stored name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        q.level = SpeechLevels.valueOf(p.getString(key + "level", q.level.name()));
        return q;
    }

    /** The question state of the selected camera. */
    public final QuestionState loadQuestionState(Context ctx) {
        return getQuestionState(ctx, getSettings(ctx).selectedCameraIndex);
    }

    public final void saveQuestionState(Context ctx, QuestionState q) {
        // Uses the state's own cameraIndex, so a state loaded for one camera is written back to
        // that camera's keys.
        String key = "question." + q.cameraIndex + ".";
        prefs(ctx).edit()
                .putBoolean(key + "uhd", q.uhdAvailable)
                .putBoolean(key + "fhd", q.fhdAvailable)
                .putBoolean(key + "hd", q.hdAvailable)
                .putBoolean(key + "sd", q.sdAvailable)
                .putString(key + "level", q.level.name())
                .apply();
    }

    /** The camera quality of the selected camera's level (CameraFilter's pairing). */
    public final VideoQualitySettings getVideoSettings(Context ctx) {
        VideoQualitySettings v = new VideoQualitySettings();
        // Each level maps to the Quality of the same name; HIGHEST, and any level not listed,
        // falls to Quality.HIGHEST.
        switch (loadQuestionState(ctx).level) {
            case UHD: v.quality = Quality.UHD; break;
            case FHD: v.quality = Quality.FHD; break;
            case HD: v.quality = Quality.HD; break;
            case SD: v.quality = Quality.SD; break;
            case LOWEST: v.quality = Quality.LOWEST; break;
            default: v.quality = Quality.HIGHEST; break;
        }
        return v;
    }
}
