// Stand-in (compile-only) for a Media3 listener told of an int value.
package t2;

public interface q_2 {
    void d(int value);
}
