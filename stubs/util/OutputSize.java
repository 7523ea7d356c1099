// Stand-in (compile-only) for Media3's output Size.
package util;

public class OutputSize {
    public int width;
}
