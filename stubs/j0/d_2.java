// Stand-in for CameraX's file output values (under R8's short name).
package j0;

import java.io.File;

public final class d_2 {
    public final long fileSizeLimit;
    public final long durationLimit;
    public final File file;

    public d_2(long fileSizeLimit, long durationLimit, File file) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimit = durationLimit;
        this.file = file;
    }
}
