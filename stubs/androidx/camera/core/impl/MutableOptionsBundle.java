// Stand-in for CameraX's MutableOptionsBundle.
package androidx.camera.core.impl;

import java.util.HashMap;

public final class MutableOptionsBundle extends OptionsBundle {
    public MutableOptionsBundle() {
        super(new HashMap());
    }

    public void insertOption(Object key, Object value) {
        map.put(key, value);
    }

    /** Sets an option with a priority; every priority used here overrides. */
    public void insertOption(Object key, Config.OptionPriority priority, Object value) {
        // Unlike CameraX, the priority is ignored here.
        map.put(key, value);
    }
}
