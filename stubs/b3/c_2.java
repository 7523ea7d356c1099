// Stand-in (compile-only) for a Media3 class holding an ordering R.
package b3;

public class c_2 {
    public static c7.f0_2 R;
}
