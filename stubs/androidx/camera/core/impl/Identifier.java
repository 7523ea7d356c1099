// Stand-in for CameraX's camera filter Identifier.
package androidx.camera.core.impl;

public final class Identifier {
}
