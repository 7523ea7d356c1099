// Stand-in for CameraX's Config: its nested types the code uses.
package androidx.camera.core.impl;

public final class Config {

    // Stand-in for CameraX's option priority.
    public enum OptionPriority {
        /**
         * The only value here; CameraX also has REQUIRED and OPTIONAL.
         */
        ALWAYS_OVERRIDE
    }
}
