// Stand-in for CameraX's encoder factory: the stand-in camera encodes nothing.
package androidx.camera.video.internal.encoder;

public final class EncoderFactory {
}
