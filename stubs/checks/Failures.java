// Stand-in (compile-only) for a library's failure thrower.
package checks;

public class Failures {
    public static void fail(Object value) {
    }
}
