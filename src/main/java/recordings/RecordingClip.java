/*
 * Data record for one clip, built from either a content Uri or a file path, leaving the other of
 * the two null; thumbnail is null until assigned.
 */
package recordings;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One recorded clip: a MediaStore row (Android 10 on) or a file (before).
 */
public final class RecordingClip {
    public String name;
    public String path;
    public Uri uri;
    public long size;
    /** The date given by the storage, in ms. */
    public long timestamp;
    /** Parsed from the name by RecordingsManager.reload, 0 when the name has no time. */
    public long recordingTime;
    public Bitmap thumbnail;

    /**
     * The size arrives as an int and is widened to long, like the path form's size.
     */
    public RecordingClip(Uri uri, String name, int size, long date) {
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.timestamp = date;
    }

    public RecordingClip(String path, String name, long size, long date) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.timestamp = date;
    }
}
