// Stand-in (compile-only) for a Media3 player value passed to analytics listeners.
package j2;

public class b1 {
}
