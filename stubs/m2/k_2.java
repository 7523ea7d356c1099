// Stand-in (compile-only) for Media3's listener-set event.
package m2;

public interface k_2 {
    void c(Object listener);
}
