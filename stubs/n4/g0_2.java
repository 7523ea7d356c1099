// Stand-in for Media3's player view controller visibility listener.
package n4;

public interface g0_2 {
    /** The controller became View.VISIBLE or View.GONE. */
    void d(int visibility);
}
