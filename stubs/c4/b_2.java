// Stand-in (compile-only) for a Media3 class holding an ordering S.
package c4;

public class b_2 {
    public static c7.u_2 S;
}
