// Stand-in for CameraX's MediaStoreOutputOptions.
package androidx.camera.video;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public final class MediaStoreOutputOptions {
    /** The empty content values. */
    public static final ContentValues EMPTY_CONTENT_VALUES = new ContentValues();

    public final MediaStoreOutputOptions.MediaStoreOutputOptionsInternal a;

    public MediaStoreOutputOptions(MediaStoreOutputOptions.MediaStoreOutputOptionsInternal values) {
        a = values;
    }

    // Stand-in for CameraX's MediaStore output values.
    public static final class MediaStoreOutputOptionsInternal {
        public final long fileSizeLimit;
        public final long durationLimit;
        public final ContentResolver resolver;
        public final Uri collection;
        public final ContentValues values;

        public MediaStoreOutputOptionsInternal(long fileSizeLimit, long durationLimit, ContentResolver resolver, Uri collection, ContentValues values) {
            this.fileSizeLimit = fileSizeLimit;
            this.durationLimit = durationLimit;
            this.resolver = resolver;
            this.collection = collection;
            this.values = values;
        }
    }
}
