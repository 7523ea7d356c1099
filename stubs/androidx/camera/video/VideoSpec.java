// Stand-in for CameraX's VideoSpec.
package androidx.camera.video;

public final class VideoSpec {
    public final QualitySelector qualitySelector;
    /** -1 default, 0 4:3, 1 16:9. */
    public final int aspectRatio;

    public VideoSpec(QualitySelector qualitySelector, int aspectRatio) {
        this.qualitySelector = qualitySelector;
        this.aspectRatio = aspectRatio;
    }

    // Stand-in for CameraX's VideoSpec builder.
    public static final class Builder {
        public QualitySelector qualitySelector;
        public int aspectRatio;

        public Builder(VideoSpec spec) {
            qualitySelector = spec.qualitySelector;
            aspectRatio = spec.aspectRatio;
        }

        public VideoSpec a() {
            return new VideoSpec(qualitySelector, aspectRatio);
        }

        public void b(int ratio) {
            aspectRatio = ratio;
        }
    }
}
