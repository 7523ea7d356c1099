// Stand-in (compile-only) for AndroidX's CallbackToFutureAdapter.Resolver.
package futures;

public interface CompleterResolver {
    String getTaskName(Completer completer);
}
