// Stand-in (compile-only) for EmojiCompat's metadata load completer.
package formats;

public class DateFormats {
    public void fail(Throwable t) {
    }
}
