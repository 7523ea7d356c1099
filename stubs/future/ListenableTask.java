// Stand-in (compile-only) for a library's listenable future.
package future;

public class ListenableTask {
}
