// Stand-in (compile-only) for library classes R8 merged under one short name, as the library code
// uses them: Media3's request metadata builder (uri, search query, extras) and an executor holder.
package m5;

public final class t_2 {
    public Object R;
    public Object S;
    public Object T;

    public t_2(int kind) {
        S = null;
    }
}
