// Stand-in (compile-only) for AndroidX's CallbackToFutureAdapter.Completer (under R8's short name).
package z0;

public class i_2 {

    public void a(Runnable listener, java.util.concurrent.Executor executor) {
    }

    public boolean b(Object value) {
        return false;
    }

    public boolean c(Throwable t) {
        return false;
    }
}
