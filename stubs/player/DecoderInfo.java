// Stand-in (compile-only) for Media3's DecoderReuseEvaluation.
package player;

public class DecoderInfo {
}
