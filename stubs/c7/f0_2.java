// Stand-in (compile-only) for a Guava ordering.
package c7;

public class f0_2 {
}
