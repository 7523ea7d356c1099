// Stand-in for CameraX's VideoCaptureConfig (under R8's short name).
package k0;

import w.j1_2;

public final class a_2 extends j1_2 {
    public a_2(j1_2 options) {
        super(options.map);
    }
}
