/*
 * Holds the camera and recording settings as plain public fields; a new instance carries the
 * first-start values, which the settings tests compare with what is stored and shown.
 */
package settings;

/**
 * The camera and recording settings, with their first-start values.
 */
public final class CameraSettingsModel {
    /** 0 original, 1 top, 2 centre. */
    public int portraitAspect;
    public boolean focusInfinity;
    public boolean recordAudio;
    public boolean voiceEnabled = true;
    public boolean pipAutostart;
    public boolean chargerTrigger;
    public boolean chargingAutostop;
    public boolean bluetoothTrigger;
    /**
     * Set together with bluetoothAutostop by one checkbox on the settings screen.
     */
    public boolean bluetoothAutostop;
    public boolean deviceTooHotLimit = true;
    public boolean useSdCard;
    /** Storage quota in MB. */
    public int quota = 2000;
    /** 0..100; 30 gives the shake threshold 7.0. */
    public int sensorSensitivity = 30;
    public String storageUri;
    public int cameraCount = 1;
    public int selectedCameraIndex;
}
