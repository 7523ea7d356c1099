// Stand-in (compile-only) for Media3's media metadata builder.
package j2;

import android.net.Uri;
import android.os.Bundle;

public class m0_2 {
    public CharSequence a, b, c, d, e, f, g, x, y, z, C, D, E;
    public c1_2 h, i;
    public byte[] j;
    public Integer k;
    public Uri l;
    public int m, n, o, r, s, t, u, v, w, A, B, F;
    public boolean p, q;
    public Bundle G;
}
