// Stand-in (compile-only) for Media3's text track info (under R8's short name).
package c3;

import androidx.media3.common.TrackGroup;

public class m_2 {
    public m_2(int rendererIndex, TrackGroup group, int track, i_2 parameters, int support, String selectedAudioLanguage) {
    }
}
