// Stand-in (compile-only) for EmojiCompat's font load task.
package fonts;

public class FontLoadTask {
    public android.content.Context context;
}
