// Stand-in (compile-only) for Media3's MediaCodecUtil.ScoreProvider.
package codec;

public interface ScoreProvider {
    int matches(Object candidate);
}
