// Stand-in for androidx.emoji2.text.EmojiCompat (the parts the app calls).
package androidx.emoji2.text;

public final class EmojiCompat {

    // Stand-in (compile-only) for EmojiCompat's config.
    public static class Config {
        public t_2 a;
    }
}
