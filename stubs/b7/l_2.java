// Stand-in (compile-only) for Guava's Supplier (under R8's short name).
package b7;

public interface l_2 {
    Object get();
}
