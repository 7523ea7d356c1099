// Stand-in (compile-only) for Media3's DefaultVideoFrameProcessor.Factory.
package frames;

public class DefaultFrameProcessorFactory {
}
