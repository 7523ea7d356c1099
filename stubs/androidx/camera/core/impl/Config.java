// Stand-in for androidx.camera.core.impl.Config (the parts the app calls).
package androidx.camera.core.impl;

public final class Config {

    // Stand-in for CameraX's option priority.
    public enum OptionPriority {
        ALWAYS_OVERRIDE
    }
}
