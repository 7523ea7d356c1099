// Stand-in (compile-only) for CameraX's DynamicRange.
package core;

public class DynamicRange {
}
