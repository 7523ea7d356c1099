// Stand-in for Media3's media item: the uri of one clip; W is the empty item.
package j2;

import android.net.Uri;

public class k0_2 implements j_2 {
    public static String X, Y, Z, a0, b0, c0;

    public k0_2(String id, a0_2 clipping, f0_2 local, e0_2 live, n0_2 metadata, g0_2 request) {
        this.b = null;
    }

    public static final k0_2 W = new k0_2(null);
    public final Uri b;

    public k0_2(Uri uri) {
        this.b = uri;
    }
}
