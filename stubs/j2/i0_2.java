// Stand-in (compile-only) for Media3's subtitle configuration builder.
package j2;

import android.net.Uri;

public class i0_2 {
    public String b, c, f, g;
    public int d, e;

    public i0_2(Uri uri) {
    }
}
