// Stand-in (compile-only) for AndroidX's ContentInfoCompat builder.
package view;

public class ContentInfoBuilderCompat implements ContentInfoBuilder {
    public ContentInfoBuilderCompat(android.content.ClipData clip, int source) {
    }

    public void setLinkUri(android.net.Uri uri) {
    }

    public void setExtras(android.os.Bundle extras) {
    }

    /**
     * Returns null here, unlike AndroidX, whose builder returns the content info.
     */
    public Object build() {
        return null;
    }
}
