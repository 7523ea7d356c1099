// Stand-in (compile-only) for Media3's clock.
package m2;

public interface a_2 {
}
