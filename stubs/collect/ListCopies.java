// Stand-in (compile-only) for Guava's ImmutableList.copyOf.
package collect;

public class ListCopies {
    public static FrozenList copyOf(FrozenList list) {
        return null;
    }
}
