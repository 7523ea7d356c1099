// Stand-in (compile-only) for a Media3 extractor.
package m4;

public class d_2 implements app.bundle.p_2 {
}
