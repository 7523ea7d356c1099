// Stand-in (compile-only) for a library's error listener.
package events;

public interface ErrorListener {
    void onError(Exception e);
}
