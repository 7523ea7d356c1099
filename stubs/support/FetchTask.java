// Stand-in (compile-only) for a library's fetch task.
package support;

public class FetchTask {
}
