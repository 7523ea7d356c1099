// Stand-in (compile-only) for CameraX's SessionConfig.Builder.
package capture;

public class SessionBuilder extends BaseSessionBuilder {
}
