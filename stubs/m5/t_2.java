// Stand-in for three AndroidX classes R8 merged under one short name: ViewModelProvider
// (R owner, S factory), CameraX's UseCaseGroup (R use cases, S viewport) and the MediaSpec
// builder (R video spec, S audio spec).
package m5;

import androidx.camera.video.MediaSpec;
import androidx.camera.video.VideoSpec;
import androidx.lifecycle.ViewModelProvider;

public final class t_2 {
    public Object R;
    public Object S;
    public Object T;

    public t_2(int kind) {
        S = null;
    }

    public t_2(Object r, Object s) {
        R = r;
        S = s;
    }

    /** ViewModelProvider: the view model of the class, made by the factory. */
    public Object m(Class cls) {
        return ((ViewModelProvider.AndroidViewModelFactory) S).a(cls);
    }

    /** MediaSpec builder: the spec. */
    public MediaSpec k() {
        return new MediaSpec((VideoSpec) R, (j0.b_2) S);
    }
}
