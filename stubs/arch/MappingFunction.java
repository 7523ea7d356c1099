// Stand-in (compile-only) for AndroidX's arch Function.
package arch;

public interface MappingFunction {
    Object apply(Object input);
}
