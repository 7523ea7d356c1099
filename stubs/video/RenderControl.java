// Stand-in (compile-only) for Media3's video frame render control.
package video;

public class RenderControl {
}
