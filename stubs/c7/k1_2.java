// Stand-in (compile-only) for Guava's regular ImmutableMap.
package c7;

public abstract class k1_2 extends q0_2 {
    public static k1_2 W;
}
