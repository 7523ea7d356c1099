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

    /** A builder (R video spec, S audio spec) with the defaults: mono audio. */
    public static m5.t_2 a() {
        return new m5.t_2(new VideoSpec(null, -1), new b_2(1));
    }
}
