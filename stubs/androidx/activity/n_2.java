// Stand-in for AndroidX's API 33 picture-in-picture helper (under R8's short name).
package androidx.activity;

import android.app.PictureInPictureParams;

public final class n_2 {
    public static PictureInPictureParams.Builder j(PictureInPictureParams.Builder builder, CharSequence title) {
        return builder.setTitle(title);
    }
}
