// Stand-in (compile-only) for Media3's track info factory (under R8's short name).
package c3;

public interface n_2 {
    c7.f1_2 a(int rendererIndex, j2.k1_2 group, int[] support);
}
