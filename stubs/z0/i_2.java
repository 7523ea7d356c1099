// Stand-in (compile-only) for AndroidX's CallbackToFutureAdapter.Completer (under R8's short name).
package z0;

public class i_2 {

    public boolean c(Throwable t) {
        return false;
    }
}
