// Stand-in (compile-only) for Guava's regular ImmutableList.
package c7;

public abstract class f1_2 extends n0_2 {
    public static f1_2 U;
}
