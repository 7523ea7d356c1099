// Stand-in (compile-only) for CameraX's resolved config.
package config;

public class ResolvedConfig {
}
