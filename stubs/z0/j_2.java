// Stand-in (compile-only) for AndroidX's CallbackToFutureAdapter.Resolver (under R8's short name).
package z0;

public interface j_2 {
    String q(i_2 completer);
}
