/*
 * Carries one CameraX Quality value, null until something assigns it.
 */
package settings;

import androidx.camera.video.Quality;

/**
 * The camera quality the recorder asks for.
 */
public final class VideoQualitySettings {
    public Quality quality;
}
