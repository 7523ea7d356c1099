// Stand-in (compile-only) for a library's task handle.
package concurrent;

public class TaskHandle {
}
