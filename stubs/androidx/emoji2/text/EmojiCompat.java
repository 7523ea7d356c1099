// Stand-in for EmojiCompat: its nested types the code uses.
package androidx.emoji2.text;

public final class EmojiCompat {

    // Stand-in (compile-only) for EmojiCompat's config.
    public static class Config {
        public t_2 a;
    }
}
