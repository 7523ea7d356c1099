// Stand-in (compile-only) for a Media3 entry with a time b and a value c.
package c4;

public class a_2 {
    public long b;
    public Object c;
}
