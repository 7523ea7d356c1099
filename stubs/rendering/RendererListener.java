// Stand-in (compile-only) for Media3's renderer event listener.
package rendering;

public interface RendererListener {
}
