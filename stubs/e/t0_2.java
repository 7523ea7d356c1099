// Stand-in (compile-only) for Media3's flag-set builder.
package e;

public final class t0_2 {
    public t0_2(int kind) {
    }

    public void a(int flag) {
    }

    public Object c() {
        return null;
    }
}
