// Stand-in (compile-only) for Media3's FlacStreamMetadata.
package extractor;

public class StreamMetadata {
    public int sampleRate;
    public long totalSamples;
}
