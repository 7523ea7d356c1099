// Stand-in (compile-only) for EmojiCompat's metadata loader callback (under R8's short name).
package androidx.emoji2.text;

public class n_2 {
    public n_2(formats.DateFormats completer, java.util.concurrent.ThreadPoolExecutor executor) {
    }
}
