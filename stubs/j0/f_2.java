// Stand-in for CameraX's MediaStore output values (under R8's short name).
package j0;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public final class f_2 {
    public final long fileSizeLimit;
    public final long durationLimit;
    public final ContentResolver resolver;
    public final Uri collection;
    public final ContentValues values;

    public f_2(long fileSizeLimit, long durationLimit, ContentResolver resolver, Uri collection, ContentValues values) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimit = durationLimit;
        this.resolver = resolver;
        this.collection = collection;
        this.values = values;
    }
}
