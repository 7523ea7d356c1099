// Stand-in (compile-only) for Guava's unmodifiable list iterator.
package c7;

public abstract class l0_2 {
}
