// Stand-in (compile-only) for Media3's bundleable value.
package j2;

public interface j_2 {
}
