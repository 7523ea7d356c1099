// Stand-in (compile-only) for a Media3 consumer interface.
package m2;

public interface c_2 {
    void b(Object target);
}
