// Stand-in (compile-only) for a Guava ordering.
package c7;

public class u_2 {
}
