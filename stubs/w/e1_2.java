// Stand-in for CameraX's MutableOptionsBundle (under R8's short name).
package w;

import java.util.HashMap;

public final class e1_2 extends j1_2 {
    public e1_2() {
        super(new HashMap());
    }

    public void m(Object key, Object value) {
        map.put(key, value);
    }

    /** Sets an option with a priority; every priority used here overrides. */
    public void q(Object key, g0_2 priority, Object value) {
        map.put(key, value);
    }
}
