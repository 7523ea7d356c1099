// Stand-in (compile-only) for Guava's ImmutableList.
package collect;

public class ImmutableSequence {
    public static SequenceIterator EMPTY_ITERATOR;
}
