// Stand-in for CameraX's PreviewView: the preview's place in the layout.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public t0.l_2 scaleType = t0.l_2.FILL_CENTER;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The surface provider handed to a preview: this view. */
    public Object getSurfaceProvider() {
        return this;
    }

    public void setScaleType(t0.l_2 type) {
        scaleType = type;
    }
}
