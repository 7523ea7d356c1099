// Stand-in (compile-only) for Media3's time-to-sample mapper.
package extractor;

public interface SampleIndexMapper {
    long toAdjustedTimeUs(long timeUs);
}
