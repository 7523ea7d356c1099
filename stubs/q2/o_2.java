// Stand-in for Media3's factory suppliers given to the player builder (0 renderers, 1 media sources).
package q2;

public class o_2 {
    public final int kind;
    public final Object value;

    public o_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
