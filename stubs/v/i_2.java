// Stand-in for a CameraX lambda R8 merged under a kind number (under R8's short name): kind 2
// puts the quality selector into a video spec builder.
package v;

import androidx.camera.video.QualitySelector;
import androidx.camera.video.VideoSpec;

public final class i_2 {
    public final int kind;
    public final Object value;

    public i_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public void b(Object builder) {
        ((VideoSpec.Builder) builder).qualitySelector = (QualitySelector) value;
    }
}
