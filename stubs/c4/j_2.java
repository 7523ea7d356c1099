// Stand-in (compile-only) for a Media3 subtitle-transcoding extractor (under R8's short name).
package c4;

public class j_2 implements h3.p_2 {
    public j_2(Object parser, j2.t_2 format) {
    }
}
