// Stand-in (compile-only) for Media3's Extractor (under R8's short name).
package h3;

public interface p_2 {
}
