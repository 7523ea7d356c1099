// Stand-in (compile-only) for WorkManager's Processor.
package work;

public class JobProcessor {
    public static String TAG;
    public Object lock;
    public Object listeners;

    public JobRunner findRunner(String id) {
        // Always null in this stub, which keeps no runners, unlike WorkManager's Processor, which
        // looks them up by id.
        return null;
    }

    public void removeRunner(String id) {
    }
}
