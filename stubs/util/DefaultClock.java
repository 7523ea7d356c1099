// Stand-in (compile-only) for Media3's SystemClock.
package util;

public class DefaultClock {
}
