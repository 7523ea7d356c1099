// Stand-in (compile-only) for Media3's video track info (under R8's short name).
package c3;

public class p_2 {
    public p_2(int rendererIndex, j2.k1_2 group, int track, i_2 parameters, int support, int mixedMimeTypeSupport, boolean withinMaxPixels) {
    }
}
