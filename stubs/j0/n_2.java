// Stand-in for CameraX's fallback strategies (under R8's short name): a is "no fallback".
package j0;

public final class n_2 {
    public static final c_2 a = new c_2();
}
