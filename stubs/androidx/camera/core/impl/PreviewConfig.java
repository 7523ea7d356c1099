// Stand-in for CameraX's PreviewConfig.
package androidx.camera.core.impl;


public final class PreviewConfig extends OptionsBundle {
    public PreviewConfig(OptionsBundle options) {
        super(options.map);
    }
}
