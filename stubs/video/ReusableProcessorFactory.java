// Stand-in (compile-only) for Media3's reusable video frame processor factory.
package video;

public class ReusableProcessorFactory {
    public ReusableProcessorFactory(VideoFrameProcessorFactory factory) {
    }

    public Object create() {
        return null;
    }
}
