// Stand-in (compile-only) for Media3's ExtractorsFactory (under R8's short name).
package h3;

public interface s_2 {
    p_2[] e(android.net.Uri uri, java.util.Map headers);
}
