// Stand-in for CameraX's CameraInfo: one camera of the stand-in device.
package androidx.camera.core;

import java.util.List;
import androidx.camera.video.Quality;

/**
 * A class here; CameraX's CameraInfo is an interface.
 */
public final class CameraInfo {
    public final String id;
    /** 0 front, 1 back. */
    public final int lensFacing;
    /** The video qualities (Quality) this camera can record. */
    public final List qualities;

    public CameraInfo(String id, int lensFacing, List qualities) {
        this.id = id;
        this.lensFacing = lensFacing;
        this.qualities = qualities;
    }
}
