// Stand-in for Media3's DefaultDataSource: its nested types the code uses.
package androidx.media3.datasource;

import android.content.Context;

/**
 * No reading methods, unlike Media3's DefaultDataSource.
 */
public final class DefaultDataSource {

    // Stand-in for Media3's default data source factory.
    public static class Factory {
        public final Context a;

        public Factory(Context context) {
            this.a = context;
        }
    }
}
