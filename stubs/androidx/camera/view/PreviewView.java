// Stand-in for CameraX's PreviewView: the preview's place in the layout.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView.ScaleType scaleType = PreviewView.ScaleType.FILL_CENTER;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The surface provider handed to a preview: this view. */
    public Object getSurfaceProvider() {
        // The view itself, not a CameraX Preview.SurfaceProvider.
        return this;
    }

    public void setScaleType(PreviewView.ScaleType type) {
        scaleType = type;
    }

    // Stand-in for CameraX's PreviewView.ScaleType.
    public enum ScaleType {
        FILL_CENTER,
        FIT_CENTER
    }
}
