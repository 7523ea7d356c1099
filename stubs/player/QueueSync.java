// Stand-in (compile-only) for Media3's media period queue updater.
package player;

public class QueueSync {
    public Object collector;
}
