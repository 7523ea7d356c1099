// Stand-in for CameraX's OptionsBundle (under R8's short name): a config's options by key.
package w;

import android.util.Size;

import java.util.HashMap;

public class j1_2 implements c2_2, x0_2 {
    public final HashMap map;

    public j1_2(HashMap map) {
        this.map = map;
    }

    /** A copy of the options. */
    public static j1_2 b(j1_2 options) {
        return new j1_2(new HashMap(options.map));
    }

    /** The option's value; a missing option throws. */
    public final Object y(Object key) {
        if (!map.containsKey(key)) throw new IllegalArgumentException("Option does not exist: " + key);
        return map.get(key);
    }

    @Override
    public final int K(int def) {
        Object rotation = map.get(x);
        return rotation == null ? def : (Integer) rotation;
    }

    @Override
    public final Size g() {
        return (Size) map.get(A);
    }
}
