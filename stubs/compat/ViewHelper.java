// Stand-in for AndroidX's ViewCompat: its map of views (read, not used).
package compat;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
