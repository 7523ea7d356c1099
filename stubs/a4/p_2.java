// Stand-in (compile-only) for a Media3 value class.
package a4;

public class p_2 {
}
