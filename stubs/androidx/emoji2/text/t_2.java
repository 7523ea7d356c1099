// Stand-in (compile-only) for EmojiCompat's font metadata loader (under R8's short name).
package androidx.emoji2.text;

public class t_2 {
    public Object d;
    public java.util.concurrent.ThreadPoolExecutor f;

    public void a(n_2 callback) {
    }
}
