// Stand-in for CameraX's FileOutputOptions.
package androidx.camera.video;

import java.io.File;


public final class FileOutputOptions {
    public final FileOutputOptions.FileOutputOptionsInternal a;

    public FileOutputOptions(FileOutputOptions.FileOutputOptionsInternal values) {
        a = values;
    }

    // Stand-in for CameraX's file output values.
    public static final class FileOutputOptionsInternal {
        public final long fileSizeLimit;
        public final long durationLimit;
        public final File file;

        public FileOutputOptionsInternal(long fileSizeLimit, long durationLimit, File file) {
            this.fileSizeLimit = fileSizeLimit;
            this.durationLimit = durationLimit;
            this.file = file;
        }
    }
}
