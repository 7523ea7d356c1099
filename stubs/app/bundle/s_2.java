// Stand-in (compile-only) for Media3's extractors factory.
package app.bundle;

import android.net.Uri;
import java.util.Map;

public interface s_2 {
    p_2[] e(Uri uri, Map responseHeaders);
}
