// Stand-in for CameraX's OptionsBundle: a config's options by key.
package androidx.camera.core.impl;

import android.util.Size;

import java.util.HashMap;

public class OptionsBundle implements UseCaseConfig, ImageOutputConfig {
    public final HashMap map;

    public OptionsBundle(HashMap map) {
        this.map = map;
    }

    /** A copy of the options. */
    public static OptionsBundle from(OptionsBundle options) {
        return new OptionsBundle(new HashMap(options.map));
    }

    /** The option's value; a missing option throws. */
    public final Object retrieveOption(Object key) {
        if (!map.containsKey(key)) throw new IllegalArgumentException("Option does not exist: " + key);
        return map.get(key);
    }

    @Override
    public final int getTargetRotation(int def) {
        Object rotation = map.get(OPTION_TARGET_ROTATION);
        return rotation == null ? def : (Integer) rotation;
    }

    @Override
    public final Size getTargetResolution() {
        // A missing resolution gives null here, while CameraX's no-argument getter throws.
        return (Size) map.get(OPTION_TARGET_RESOLUTION);
    }
}
