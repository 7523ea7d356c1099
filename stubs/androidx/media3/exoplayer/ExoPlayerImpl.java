// Stand-in for Media3's player, a renderer that decodes nothing: it keeps the media items, the
// current index, position and play state; each clip plays for its length, then the next one, and
// the listeners hear of state changes (1 idle, 3 ready, 4 ended) and errors.
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ExoPlayerImpl {
    /** The length of a clip whose file tells none: the 60 s the app records. */
    static final long CLIP_MS = 60000L;

    public final m2.p_2<Player.Listener> listeners = new m2.p_2<>();
    public final DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector();
    /** The position (ms) at the last change of state, at uptime k1. */
    public long k0;
    private long k1;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::next;
    private List<MediaItem> items = new ArrayList<>();
    private int index;
    private boolean playWhenReady;
    private int state = 1;
    private long duration = CLIP_MS;

    public ExoPlayerImpl(ExoPlayer.Builder builder) {
        this.context = builder.context;
    }

    /** Whether it plays once ready. */
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** The current item's index. */
    public int getCurrentMediaItemIndex() {
        return index;
    }

    /** Thread check: the stand-in is only used on the main thread. */
    public void verifyApplicationThread() {
    }

    /** The position now, from the position pos at the last change of state. */
    public long r(long pos) {
        // Counts uptime since k1 only while ready and playing, capped at the clip's length: 2000
        // ms after pos 58000 with a 60000 ms clip gives 60000. Media3 reads the renderers'
        // position instead.
        return playing() ? Math.min(duration, pos + SystemClock.uptimeMillis() - k1) : pos;
    }

    /** Takes the audio attributes; there is no audio output here. */
    public void setAudioAttributes(AudioAttributes audioAttributes) {
    }

    /** Plays once ready, or pauses. */
    public void setPlayWhenReady(boolean play) {
        // The position is fixed before the flag changes, so time already played counts and time
        // spent paused does not.
        at(r(k0));
        playWhenReady = play;
        schedule();
    }

    /** Seeks to a position of an item. */
    public void seekTo(int item, long pos, boolean repeat) {
        index = item;
        at(Math.max(0L, pos));
        if (state != 1) load();
    }

    /** Seeks to an item's default position (its start). */
    public void seekToDefaultPosition(int item, int command) {
        seekTo(item, 0L, false);
    }

    /** Goes to the start of the item by places on, kept within the items. */
    public void step(int by) {
        // At index 0, a step of -1 restarts item 0, and a step past the last item restarts the
        // last.
        if (!items.isEmpty()) seekToDefaultPosition(Math.max(0, Math.min(items.size() - 1, index + by)), 0);
    }

    /** Sets the items; playback starts at the start of item start. */
    public void setMediaItems(List items, int start) {
        this.items = new ArrayList<>(items);
        index = start;
        at(0L);
        if (state != 1) load();
    }

    /** Prepares: the current item gets ready, or fails. */
    public void prepare() {
        load();
    }

    /** Releases: no more events. */
    public void release() {
        handler.removeCallbacks(tick);
        at(r(k0));
        state = 1;
        listeners.list.clear();
        analyticsCollector.V.list.clear();
    }

    public void removeListener(Player.Listener listener) {
        listeners.list.remove(listener);
    }

    private boolean playing() {
        return state == 3 && playWhenReady;
    }

    private void at(long pos) {
        k0 = pos;
        k1 = SystemClock.uptimeMillis();
    }

    private void load() {
        handler.removeCallbacks(tick);
        if (items.isEmpty()) {
            set(4);
            return;
        }
        Uri uri = items.get(index).b;
        if (!readable(uri)) {
            set(1);
            ExoPlaybackException error = new ExoPlaybackException(PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND, "Cannot open " + uri);
            for (Player.Listener x : listeners()) x.onPlayerError(error);
            return;
        }
        // From here the item goes straight to ready (3), never through buffering (2) as in Media3.
        duration = length(uri);
        set(3);
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(tick);
        // The tick is due when the clip's remaining time runs out: a 60000 ms clip at position
        // 15000 gives 45000 ms.
        if (playing()) handler.postDelayed(tick, duration - r(k0));
    }

    /** The current clip is over: the next one, or the end. */
    private void next() {
        if (index + 1 < items.size()) {
            index++;
            at(0L);
            load();
        } else {
            set(4);
        }
    }

    private void set(int newState) {
        if (newState == state) return;
        at(r(k0));
        state = newState;
        for (Player.Listener x : listeners()) x.onPlaybackStateChanged(newState);
    }

    private List<Player.Listener> listeners() {
        List<Player.Listener> all = new ArrayList<>(listeners.list);
        all.addAll(analyticsCollector.V.list);
        return all;
    }

    private boolean readable(Uri uri) {
        if (uri == null) return false;
        if (uri.getScheme() == null) return new File(uri.getPath()).isFile();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    private long length(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri.getScheme() == null) retriever.setDataSource(uri.getPath());
            else retriever.setDataSource(context, uri);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return CLIP_MS;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing to free
            }
        }
    }
}
