// Stand-in (compile-only) for Media3's extractor interface.
package app.bundle;

public interface p_2 {
}
