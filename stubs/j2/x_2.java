// Stand-in for Media3's media item builder.
package j2;

import android.net.Uri;

public class x_2 {
    public Uri b;

    public k0_2 a() {
        return new k0_2(b);
    }
}
