// Stand-in for CameraX's UseCase: configs and the camera it is bound to.
package androidx.camera.core;

import java.util.HashMap;

import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.UseCaseConfig;
import u.z_2;

public abstract class UseCase {
    /** 1 preview, 2 video capture (the kind of its builder, u.z_2). */
    public final int kind;
    /** The use case's own config. */
    public OptionsBundle e;
    /** The current config, merged with the camera's. */
    public OptionsBundle f;
    /** Extended and camera default configs (none in the stand-in). */
    public OptionsBundle d;
    public OptionsBundle h;
    /** The bound camera, or null. */
    public CameraInternal camera;

    public UseCase(int kind, OptionsBundle config) {
        this.kind = kind;
        this.e = config;
        this.f = config;
    }

    public final CameraInternal b() {
        return camera;
    }

    /** A builder over a copy of the config. */
    public final UseCaseConfig.Builder i(OptionsBundle config) {
        z_2 builder = new z_2(kind);
        builder.b.map.putAll(config.map);
        return builder;
    }

    /** Camera defaults, then the own config, then the extended one. */
    public final OptionsBundle m(CameraInfo info, OptionsBundle extended, OptionsBundle defaults) {
        // info is unused here, and later maps simply overwrite earlier keys, where CameraX also
        // weighs each option's priority.
        HashMap merged = new HashMap();
        if (defaults != null) merged.putAll(defaults.map);
        merged.putAll(e.map);
        if (extended != null) merged.putAll(extended.map);
        return new OptionsBundle(merged);
    }

    /** Tells the camera the config changed; the stand-in camera needs nothing. */
    public final void I() {
    }
}
