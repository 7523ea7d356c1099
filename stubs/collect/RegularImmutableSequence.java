// Stand-in (compile-only) for Guava's RegularImmutableList.
package collect;

public class RegularImmutableSequence {
    public static RegularImmutableSequence EMPTY;
}
