// Stand-in (compile-only) for Media3's bundleable creator.
package j2;

import android.os.Bundle;

public interface i_2 {
    j_2 g(Bundle bundle);
}
