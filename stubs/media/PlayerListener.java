// Stand-in (compile-only) for Media3's Player.Listener.
package media;

/**
 * Abstract here; Media3 gives each method an empty default.
 */
public interface PlayerListener {
    void onMetadataChanged(MediaMetadata metadata);

    void onAudioAttributesChanged(AudioAttributes attributes);

    void onTracksChanged(Tracks tracks);

    void onCues(java.util.List cues);

    void onPlaybackParametersChanged(PlaybackParameters parameters);

    void onCueGroup(text.CueGroup cueGroup);

    void onDeviceInfoChanged(DeviceInfo info);

    void onVideoSizeChanged(VideoSize size);
}
