// Stand-in (compile-only) for WorkManager's WorkerWrapper.
package work;

public class JobRunner {
    public Object spec;
}
