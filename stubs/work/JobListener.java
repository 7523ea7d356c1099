// Stand-in (compile-only) for WorkManager's ExecutionListener.
package work;

public interface JobListener {
    void onJobFinished(model.JobKey key, boolean reschedule);
}
