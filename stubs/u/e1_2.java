// Stand-in for CameraX's UseCase (under R8's short name): configs and the camera it is bound to.
package u;

import java.util.HashMap;

import w.j1_2;
import w.y_2;

public abstract class e1_2 {
    /** 1 preview, 2 video capture (the kind of its builder, u.z_2). */
    public final int kind;
    /** The use case's own config. */
    public j1_2 e;
    /** The current config, merged with the camera's. */
    public j1_2 f;
    /** Extended and camera default configs (none in the stand-in). */
    public j1_2 d;
    public j1_2 h;
    /** The bound camera, or null. */
    public y_2 camera;

    public e1_2(int kind, j1_2 config) {
        this.kind = kind;
        this.e = config;
        this.f = config;
    }

    public final y_2 b() {
        return camera;
    }

    /** A builder over a copy of the config. */
    public final w.b2_2 i(j1_2 config) {
        z_2 builder = new z_2(kind);
        builder.b.map.putAll(config.map);
        return builder;
    }

    /** Camera defaults, then the own config, then the extended one. */
    public final j1_2 m(o_2 info, j1_2 extended, j1_2 defaults) {
        HashMap merged = new HashMap();
        if (defaults != null) merged.putAll(defaults.map);
        merged.putAll(e.map);
        if (extended != null) merged.putAll(extended.map);
        return new j1_2(merged);
    }

    /** Tells the camera the config changed; the stand-in camera needs nothing. */
    public final void I() {
    }
}
