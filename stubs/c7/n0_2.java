// Stand-in (compile-only) for Guava's ImmutableList.
package c7;

import java.util.Collection;
import java.util.List;

public abstract class n0_2 implements List {
    public static l0_2 R;

    /**
     * Null here; Guava builds lists.
     */
    public static f1_2 g(int count, Object[] elements) {
        return null;
    }

    public static n0_2 i(Collection items) {
        return null;
    }
}
