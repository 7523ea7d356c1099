// Stand-in (compile-only) for Media3's ListenerSet.Event.
package util;

public interface EventInvoker {
    void dispatchEvent(Object listener);
}
