package settings;

/**
 * The camera quality the recorder asks for.
 */
public final class VideoQualitySettings {
    public j0.s_2 quality;
}
