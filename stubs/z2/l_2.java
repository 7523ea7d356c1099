// Stand-in (compile-only) for a Media3 unknown-subtitles extractor (under R8's short name).
package z2;

public class l_2 implements h3.p_2 {
    public l_2(j2.t_2 format) {
    }
}
