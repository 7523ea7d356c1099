// Stand-in (compile-only) for AndroidX's ViewCompat content receiving.
package view;

public class ContentReceiver {
    /**
     * Null here, which ViewCompat uses to mean all content was consumed.
     */
    public static Object performReceiveContent(android.view.View view, Object payload) {
        return null;
    }
}
