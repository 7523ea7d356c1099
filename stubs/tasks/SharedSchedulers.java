// Stand-in (compile-only) for a library's shared schedulers.
package tasks;

public class SharedSchedulers {
    public static Scheduler DEFAULT;
}
