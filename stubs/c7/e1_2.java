// Stand-in (compile-only) for Guava's Ordering (under R8's short name).
package c7;

public class e1_2 {
}
