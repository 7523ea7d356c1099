// Stand-in for CameraX's MediaStoreOutputOptions (under R8's short name).
package j0;

import android.content.ContentValues;

public final class p_2 {
    /** The empty content values. */
    public static final ContentValues c = new ContentValues();

    public final f_2 a;

    public p_2(f_2 values) {
        a = values;
    }
}
