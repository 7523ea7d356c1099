// Stand-in for CameraX's Recording: the stand-in camera's clip. Starting
// inserts its MediaStore row (or names its file); each second of recording time on the main looper
// gives a status event; close() writes the small clip, completes the row as the system's media
// store would (_size, bucket_display_name) and gives the finalize event.
package androidx.camera.video;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class Recording {
    public final Object output;
    public final Executor executor;
    public final Consumer consumer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = this::tick;
    public final Uri uri;
    public long seconds;
    public boolean closed;

    public Recording(Object output, Executor executor, Consumer consumer) {
        this.output = output;
        this.executor = executor;
        this.consumer = consumer;
        if (output instanceof MediaStoreOutputOptions) {
            MediaStoreOutputOptions.MediaStoreOutputOptionsInternal o = ((MediaStoreOutputOptions) output).a;
            uri = o.resolver.insert(o.collection, o.values);
        } else {
            uri = Uri.fromFile(((FileOutputOptions) output).a.file);
        }
        send(VideoRecordEvent.START, null);
        handler.postDelayed(tick, 1000L);
    }

    public void tick() {
        seconds++;
        send(VideoRecordEvent.STATUS, null);
        handler.postDelayed(tick, 1000L);
    }

    public void close() {
        if (closed) return;
        closed = true;
        handler.removeCallbacks(tick);
        Exception error = null;
        // The clip is 1 KiB of zero bytes per started second, e.g. 3 ticks give 4096 bytes, not
        // encoded video as CameraX writes.
        byte[] clip = new byte[1024 * (int) (seconds + 1)];
        try {
            if (output instanceof MediaStoreOutputOptions) {
                MediaStoreOutputOptions.MediaStoreOutputOptionsInternal o = ((MediaStoreOutputOptions) output).a;
                try (OutputStream out = o.resolver.openOutputStream(uri)) {
                    out.write(clip);
                }
                // The bucket is the last folder of the relative path, e.g. DASH_CAM.
                String path = o.values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
                String[] folders = path == null ? new String[0] : path.split("/");
                ContentValues done = new ContentValues();
                done.put(MediaStore.MediaColumns.SIZE, clip.length);
                if (folders.length > 0) done.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folders[folders.length - 1]);
                o.resolver.update(uri, done, null, null);
            } else {
                try (OutputStream out = new FileOutputStream(((FileOutputOptions) output).a.file)) {
                    out.write(clip);
                }
            }
        } catch (Exception e) {
            error = e;
        }
        send(VideoRecordEvent.FINALIZE, error);
    }

    public void send(int type, Exception error) {
        // Duration moves only in whole seconds, e.g. 2 ticks give 2,000,000,000 ns, while CameraX
        // reports the encoded duration.
        VideoRecordEvent event = new VideoRecordEvent(type, seconds * 1_000_000_000L, uri, error);
        executor.execute(() -> consumer.accept(event));
    }
}
