// Stand-in (compile-only) for CameraX's encoder implementation.
package encoder;

public class MediaEncoder {
    public int state;
    public String tag;
    public Object input;
    public android.media.MediaCodec codec;
    public boolean sourceStopped;
    public boolean flushed;

    public void releaseNow() {
    }

    public void resetCodec() {
    }

    /**
     * Ignores its argument; CameraX's encoder stores the new state.
     */
    public void setState(int state) {
    }

    public void startNow() {
    }

    public void pauseNow() {
    }
}
