// Stand-in (compile-only) for a library's value callback.
package camera.internal;

public interface ValueReceiver {
    void receive(Object value);
}
