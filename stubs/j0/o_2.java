// Stand-in for CameraX's FileOutputOptions (under R8's short name).
package j0;

public final class o_2 {
    public final d_2 a;

    public o_2(d_2 values) {
        a = values;
    }
}
