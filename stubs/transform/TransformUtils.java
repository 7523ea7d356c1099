// Stand-in (compile-only) for CameraX's TransformUtils.
package transform;

public class TransformUtils {
    public static android.graphics.RectF NORMALIZED_RECT;
}
