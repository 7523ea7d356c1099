// Stand-in (compile-only) for Guava's UnmodifiableListIterator.
package collect;

public class SequenceIterator {
}
