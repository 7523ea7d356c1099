// Stand-in (compile-only) for a library's failure callback.
package util;

public interface EventCallback {
    void onFailure(Object listener);
}
