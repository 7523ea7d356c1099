// Stand-in (compile-only) for Media3's ExtractorsFactory.
package androidx.media3.extractor;

import h3.p_2;

public interface ExtractorsFactory {
    p_2[] e(android.net.Uri uri, java.util.Map headers);
}
