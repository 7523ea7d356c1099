// Stand-in for Media3's listener set: the listeners a player tells of its events.
package m2;

import java.util.concurrent.CopyOnWriteArrayList;

public class p_2<T> {
    public final CopyOnWriteArrayList<T> list = new CopyOnWriteArrayList<>();

    /**
     * Stores the listener as given, unlike Media3, which rejects null and wraps each listener.
     */
    public void a(T listener) {
        list.add(listener);
    }
}
