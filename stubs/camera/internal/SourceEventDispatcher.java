// Stand-in (compile-only) for Media3's media source event dispatcher.
package camera.internal;

public class SourceEventDispatcher {
    public int index;
    public Object target;
}
