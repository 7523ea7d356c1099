// Stand-in (compile-only) for Guava's ImmutableMap.
package c7;

import java.util.Map;

public abstract class q0_2 implements Map {
    public static q0_2 b(Map map) {
        return null;
    }
}
