// Stand-in for CameraX's MediaSpec (under R8's short name): the video and audio specs.
package j0;

public final class e_2 {
    public final m_2 a;
    public final b_2 b;

    public e_2(m_2 video, b_2 audio) {
        a = video;
        b = audio;
    }

    /** A builder (R video spec, S audio spec) with the defaults: mono audio. */
    public static m5.t_2 a() {
        return new m5.t_2(new m_2(null, -1), new b_2(1));
    }
}
