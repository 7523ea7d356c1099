// Stand-in (compile-only) for AndroidX's ContentInfoCompat builder.
package view;

public interface ContentInfoBuilder {
    void setLinkUri(android.net.Uri uri);

    void setExtras(android.os.Bundle extras);

    Object build();
}
