/*
 * Ordered list of clips that starts with the one given to the constructor; first and latest read
 * its two ends and throw if the list is emptied.
 */
package recordings;

import java.util.ArrayList;

/**
 * Clips recorded one after another, oldest first.
 */
public final class RecordingGroup {
    public final ArrayList<RecordingClip> clips = new ArrayList<>();

    public RecordingGroup(RecordingClip first) {
        clips.add(first);
    }

    public final RecordingClip first() {
        return clips.get(0);
    }

    public final RecordingClip latest() {
        return clips.get(clips.size() - 1);
    }
}
