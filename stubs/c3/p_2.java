// Stand-in (compile-only) for Media3's video track info (under R8's short name).
package c3;

import androidx.media3.common.TrackGroup;

public class p_2 {
    public p_2(int rendererIndex, TrackGroup group, int track, i_2 parameters, int support, int mixedMimeTypeSupport, boolean withinMaxPixels) {
    }
}
