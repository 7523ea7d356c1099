// Stand-in (compile-only) for a library's scheduler.
package tasks;

public class Scheduler {
}
