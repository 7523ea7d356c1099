// Stand-in for CameraX's MediaSpec: the video and audio specs.
package androidx.camera.video;

import j0.b_2;

public final class MediaSpec {
    public final VideoSpec a;
    public final b_2 b;

    public MediaSpec(VideoSpec video, b_2 audio) {
        a = video;
        b = audio;
    }

    /** A builder with the defaults: mono audio. */
    public static MediaSpec.Builder builder() {
        return new MediaSpec.Builder(new VideoSpec(null, -1), new b_2(1));
    }

    // Stand-in for CameraX's MediaSpec builder: the video and audio specs.
    public static final class Builder {
        public VideoSpec videoSpec;
        public final b_2 audioSpec;

        public Builder(VideoSpec videoSpec, b_2 audioSpec) {
            this.videoSpec = videoSpec;
            this.audioSpec = audioSpec;
        }

        public MediaSpec build() {
            return new MediaSpec(videoSpec, audioSpec);
        }
    }
}
