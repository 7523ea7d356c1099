// Stand-in (compile-only) for Media3's VideoFrameProcessor.Factory.
package video;

public class VideoFrameProcessorFactory {
}
