// Stand-in (compile-only) for Media3's bundleable value.
package androidx.media3.common;

import android.os.Bundle;

public interface Bundleable {

    // Stand-in (compile-only) for Media3's bundleable creator.
    public interface Creator {
        Bundleable g(Bundle bundle);
    }
}
