/*
 * Video quality levels, stored by name, so renaming one breaks reading saved values.
 */
package level;

/**
 * The recording quality levels offered in the camera settings.
 */
public enum SpeechLevels {
    HIGHEST, UHD, FHD, HD, SD, LOWEST
}
