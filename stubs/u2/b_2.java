// Stand-in (compile-only) for Media3's codec thread supplier (under R8's short name).
package u2;

public class b_2 {
    public b_2(int trackType, int kind) {
    }
}
