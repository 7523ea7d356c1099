// Stand-in (compile-only) for Guava's Function.
package b7;

public interface f_2 {
    Object apply(Object input);
}
