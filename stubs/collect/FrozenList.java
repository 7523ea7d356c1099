// Stand-in (compile-only) for Guava's ImmutableList.
package collect;

public class FrozenList {
    public boolean isEmpty() {
        return false;
    }

    public Object get(int index) {
        return null;
    }
}
