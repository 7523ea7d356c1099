// Stand-in for the libraries' start-up initializer: nothing to start here.
package androidx.startup;

public final class AppInitializer {

    public static void initialize() {
    }
}
