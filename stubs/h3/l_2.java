// Stand-in for CameraX's encoder factory (under R8's short name): the stand-in camera encodes nothing.
package h3;

public final class l_2 {
}
