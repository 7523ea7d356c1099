// Stand-in (compile-only) for Media3's track info factory (under R8's short name).
package c3;

import androidx.media3.common.TrackGroup;

public interface n_2 {
    c7.f1_2 a(int rendererIndex, TrackGroup group, int[] support);
}
