// Stand-in (compile-only) for Media3's FlagSet.
package androidx.media3.common;

public class FlagSet {
}
