// Stand-in for AndroidX's ViewCompat elevation calls.
package compat;

import android.view.View;

public final class ElevationHelper {
    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
