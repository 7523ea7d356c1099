// Stand-in for CameraX's CameraInfo (under R8's short name): one camera of the stand-in device.
package u;

import java.util.List;

public final class o_2 {
    public final String id;
    /** 0 front, 1 back. */
    public final int lensFacing;
    /** The video qualities (j0.s_2) this camera can record. */
    public final List qualities;

    public o_2(String id, int lensFacing, List qualities) {
        this.id = id;
        this.lensFacing = lensFacing;
        this.qualities = qualities;
    }
}
