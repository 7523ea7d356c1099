// Stand-in (compile-only) for EmojiCompat's config (under R8's short name).
package androidx.emoji2.text;

public class h_2 {
    public t_2 a;
}
