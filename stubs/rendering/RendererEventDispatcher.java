// Stand-in (compile-only) for Media3's renderer event dispatcher.
package rendering;

public class RendererEventDispatcher {
    public RendererListener listener;
}
