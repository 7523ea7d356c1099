// Stand-in (compile-only) for Media3's clock.
package androidx.media3.common.util;

public interface Clock {
}
