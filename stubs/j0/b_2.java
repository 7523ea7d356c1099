// Stand-in for CameraX's AudioSpec (under R8's short name).
package j0;

public final class b_2 {
    /** Channel count; 0 means no audio. */
    public final int e;

    public b_2(int channels) {
        e = channels;
    }
}
