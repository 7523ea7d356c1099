// Stand-in (compile-only) for a Media3 holder of an ads uri.
package m5;

import android.net.Uri;

public class l_2 {
    public l_2(Uri uri) {
    }
}
