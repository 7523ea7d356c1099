// Stand-in for CameraX's PreviewConfig (under R8's short name).
package w;

public final class k1_2 extends j1_2 {
    public k1_2(j1_2 options) {
        super(options.map);
    }
}
