// Stand-in for CameraX's Camera (under R8's short name): a bound camera of the stand-in device.
package w;

import u.o_2;

public final class y_2 {
    public final o_2 info;

    public y_2(o_2 info) {
        this.info = info;
    }

    public o_2 f() {
        return info;
    }
}
