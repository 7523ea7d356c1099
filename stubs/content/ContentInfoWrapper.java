// Stand-in (compile-only) for AndroidX's InputContentInfoCompat implementation.
package content;

public class ContentInfoWrapper {
    public void requestPermission() {
    }

    public Object unwrap() {
        return null;
    }

    public android.content.ClipDescription getDescription() {
        return null;
    }

    /**
     * Always null here; AndroidX returns the content's non-null URI.
     */
    public android.net.Uri getContentUri() {
        return null;
    }

    public android.net.Uri getLinkUri() {
        return null;
    }
}
