// Stand-in (compile-only) for Guava's ImmutableList.Builder.
package collect;

public class ListBuilder {
    public FrozenList build() {
        return null;
    }
}
