// Stand-in (compile-only) for WorkManager's WorkGenerationalId.
package model;

public class JobKey {
    public String id;
}
