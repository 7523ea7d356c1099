// Stand-in (compile-only) for Media3's clipping configuration builder.
package j2;

public class y_2 {
    public long a, b;
    public boolean c, d, e;
}
