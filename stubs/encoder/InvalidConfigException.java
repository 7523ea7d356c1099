// Stand-in (compile-only) for CameraX's InvalidConfigException.
package encoder;

public class InvalidConfigException extends Exception {
}
