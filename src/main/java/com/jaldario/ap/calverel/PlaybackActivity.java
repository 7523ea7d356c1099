/*
 * Plays the device's recorded clips in a media3 ExoPlayer shown in a PlayerView, with one media
 * item per recording. The player is built in initializePlayer and torn down in releasePlayer.
 * Above API level M this happens in onStart and onStop; at or below M it happens in onResume and
 * onPause. Before release, updateStartPosition copies play-when-ready, item index and position
 * into fields. onSaveInstanceState writes these to the bundle and onCreate reads them back, so the
 * next initializePlayer resumes there. An itemIndex of -1 marks a start with no saved position,
 * and most methods log exceptions to DiagnosticLog instead of throwing.
 */
package com.jaldario.ap.calverel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.util.DebugTextViewHelper;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import app.calverel.ui.OwnerHandle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.media3.exoplayer.util.EventLogger;

import app.calverel.ui.DiagnosticLog;
import app.calverel.ui.PlaybackListener;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Tracks;

import app.calverel.core.RecordingsManager;

import recordings.RecordingClip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.media3.datasource.DefaultDataSource;

import androidx.media3.exoplayer.ExoPlayerImpl;
import q2.o_2;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.util.Assertions;


public class PlaybackActivity extends AppCompatActivity
        implements PlayerView.ControllerVisibilityListener {

    public static final int defaultIndex = 0;
    public LinearLayout controlsRoot;
    public TextView debugTextView;
    /**
     * Null whenever no player exists; initializePlayer builds one only while this is null, and
     * releasePlayer sets it back to null.
     */
    public ExoPlayerImpl player;

    public DebugTextViewHelper debugHelper;
    /**
     * Items handed to the current player; releasePlayer replaces them with an empty list.
     */
    public List mediaItems;
    public Tracks tracksState;
    /**
     * -1 means there is no saved position to seek to; any other value is passed with position to
     * seekTo in initializePlayer.
     */
    public int itemIndex;
    /**
     * C.TIME_UNSET until a position is captured; updateStartPosition never stores a negative value
     * here.
     */
    public long position;
    public boolean playWhenReady;
    public PlayerView playerView;

    /**
     * Created in each onStart; onStop drops its pending callbacks and nulls it, so the delayed
     * task only runs if the activity stays started for 2000 ms.
     */
    public Handler handler;

    // Activity lifecycle

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Releasing here leaves player null, so the onResume that follows rebuilds the items
            // from the new intent instead of keeping the old list.
            releasePlayer();
            playWhenReady = true;
            // Resetting to -1 stops the old item's saved position from being applied to the new
            // list.
            itemIndex = -1;
            // unset position
            position = C.TIME_UNSET;
            // initializePlayer and buildMediaItems read their extras through getIntent, so the new
            // intent must be stored before the player is rebuilt.
            setIntent(intent);
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("playback newintent", e);
        }
    }

    @Override
    public final void onCreate(Bundle it) {
        super.onCreate(it);
        try {

            setContentView(R.layout.activity_playback);
        controlsRoot = findViewById(R.id.controls_root);
        debugTextView = findViewById(R.id.debug_text_view);

        playerView = findViewById(R.id.player_view);
        // Controller show and hide events arrive in d, which mirrors them onto controlsRoot.
        playerView.setControllerVisibilityListener(this);
        playerView.setErrorMessageProvider(new OwnerHandle(this));
        playerView.requestFocus();
        // Restores the keys that onSaveInstanceState writes; without a bundle the activity starts
        // fresh at the intent's selected item.
        if (it != null) {
            playWhenReady = it.getBoolean("auto_play");
            itemIndex = it.getInt("item_index");
            position = it.getLong("position");
        } else {
            playWhenReady = true;
            itemIndex = -1;
            // unset position
            position = C.TIME_UNSET;
        }


        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("playback oncreate", e);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {

            // Above M the player lives from onStart to onStop, so it survives a pause while the
            // activity is still visible.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                initializePlayer();
                PlayerView view = this.playerView;
                if (view != null) {
                    View surfaceView = view.surfaceView;
                    // A GLSurfaceView must be resumed and paused along with the activity, so each
                    // create or release path here is paired with onResume or onPause on it.
                    if (surfaceView instanceof GLSurfaceView) ((GLSurfaceView) surfaceView).onResume();
                }
            }
        handler = new Handler();
        // The AppTask is built with this activity and runs after 2000 ms unless onStop removes it
        // first.
        handler.postDelayed(new app.calverel.ui.AppTask(20, this), 2000);

        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("playback start", e);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Above M this still builds a player when none exists, for example after onNewIntent
            // released it or when an earlier call found no recordings and returned early.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || this.player == null) {
                initializePlayer();
                PlayerView view = this.playerView;
                if (view != null) {
                    View surfaceView = view.surfaceView;
                    if (surfaceView instanceof GLSurfaceView) ((GLSurfaceView) surfaceView).onResume();
                }
            }
        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("playback resume", e);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // At or below M the player is released here, mirroring its creation in onResume.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                PlayerView view = this.playerView;
                if (view != null) {
                    View surfaceView = view.surfaceView;
                    if (surfaceView instanceof GLSurfaceView) ((GLSurfaceView) surfaceView).onPause();
                }
                releasePlayer();
            }
        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("playback pause", e);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            PlayerView view = this.playerView;
            if (view != null) {
                View surfaceView = view.surfaceView;
                if (surfaceView instanceof GLSurfaceView) ((GLSurfaceView) surfaceView).onPause();
            }
            releasePlayer();
        }

        // Removes every pending callback, including the AppTask posted in onStart, so it cannot
        // run after the activity stops.
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("playback stop", e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    // Activity input

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // See whether the player view wants to handle media or DPAD keys events.
        return playerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /** The controls row shows and hides with the player view's controller. */
    @Override
    public final void d(int visibility) {
        try {
            controlsRoot.setVisibility(visibility);
        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("playback controls", e);
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty result array is what Android delivers when the permission request was
            // interrupted, so nothing is done.
            if (grantResults.length == 0) {
                return;
            }
            // Only the first permission's result is checked; granting it builds the player, and
            // denying it shows a toast and closes the activity.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initializePlayer();
            } else {
                showToast("storage_permission_denied");
                finish();
            }
        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("playback onperm", e);
        }
    }

    // Internal methods
    public final void initializePlayer() {
        try {
            // An existing player is reused: only the media items and start position below are
            // applied to it again.
            if (player == null) {
                Intent intent = getIntent();

                mediaItems = buildMediaItems();
                // With no recordings the method returns before building anything, so player stays
                // null and a later onResume tries again.
                if (mediaItems.isEmpty()) {
                    return;
                }
                tracksState = Tracks.EMPTY;

                ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);

                Context context = getApplicationContext();
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context);
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                DefaultMediaSourceFactory mediasourceFactory = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);

                // The intent can ask for extension decoders to be preferred; otherwise they are
                // only enabled alongside the built-in ones.
                boolean preferExtension = intent.getBooleanExtra("prefer_extension_decoders", false);
                int extensionRendererMode =
                        preferExtension ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;

                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);

                renderersFactory.extensionRendererMode = extensionRendererMode;

                // Each setter-style assignment is guarded so the builder cannot be changed after a
                // player was built from it.
                Assertions.checkState(!playerBuilder.buildCalled);
                playerBuilder.mediaSourceFactorySupplier = new o_2(1, mediasourceFactory);

                Assertions.checkState(!playerBuilder.buildCalled);
                playerBuilder.renderersFactorySupplier = new o_2(0, renderersFactory);

                Assertions.checkState(!playerBuilder.buildCalled);
                // The builder is marked used before the player is constructed from it, which makes
                // any later guarded assignment on it fail.
                playerBuilder.buildCalled = true;
                ExoPlayerImpl createdPlayer = new ExoPlayerImpl(playerBuilder);

                this.player = createdPlayer;

                PlaybackListener playerEventListener = new PlaybackListener(this);
                createdPlayer.listeners.a(playerEventListener);

                EventLogger analyticsListener = new EventLogger();
                this.player.analyticsCollector.V.a(analyticsListener);

                this.player.setAudioAttributes(AudioAttributes.DEFAULT);

                // Applies the restored or default play-when-ready flag before the view attaches to
                // the player.
                this.player.setPlayWhenReady(this.playWhenReady);
                this.playerView.setPlayer(this.player);

                // A new helper is made per player; releasePlayer checks its started flag before
                // detaching it and then drops it.
                this.debugHelper = new DebugTextViewHelper(this.player, this.debugTextView);
            }
            boolean haveStartPosition = itemIndex != -1;
            // For example, with SELECTED_VIDEO_INDEX 3 and a fresh start, playback begins at item
            // 3; after a restore with itemIndex 1 and position 5000, the seek below moves it to
            // item 1 at 5000 instead.
            int selectedIndex = getIntent().getIntExtra("SELECTED_VIDEO_INDEX",0);
            player.setMediaItems(mediaItems, selectedIndex);
            // With itemIndex -1 (fresh start or new intent) no h() call is made. The saved
            // position is used only after a restore or a release, once the items are set.
            if (haveStartPosition) {
                player.seekTo(itemIndex, position, false);
            }
            // prepare runs on both new and reused players, after the items and any seek are in
            // place.
            player.prepare();

        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("playback init", e);
        }
    }

    public final ArrayList buildMediaItems() {
        ArrayList items = new ArrayList();

        // The extra is negated before being passed to getRecordings, so leaving it unset passes
        // true.
        boolean selectedOnly =
                getIntent().
                        getBooleanExtra("SELECTED_ONLY_EMERGENCY_VIDEOS",false);

        RecordingsManager recordingsManager = RecordingsManager.getInstance(this.getApplicationContext());
        List<RecordingClip> videos =
                recordingsManager.getRecordings(getApplicationContext(), !selectedOnly);

        // One media item per clip, in the order the manager returns them, so item indexes match
        // the list positions.
        for (RecordingClip video : videos) {

            MediaItem item;
            // From Q the clip's uri is used; below Q its file path is parsed, and a null path
            // leaves the builder's uri null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaItem.Builder builder = new MediaItem.Builder();
                builder.uri = video.uri;
                item = builder.build();
            }
            else {
                String fp = video.path;
                MediaItem.Builder builder = new MediaItem.Builder();
                builder.uri = fp != null? Uri.parse(fp): null;
                item = builder.build();
            }
            items.add(item);
        }
        return items;
    }

    public final void releasePlayer() {
        try {
            if (player != null) {
                // The position is captured before release so the next initializePlayer and
                // onSaveInstanceState can restore it.
                updateStartPosition();

                DebugTextViewHelper helper = this.debugHelper;
                // Stops the helper only if it is running, removing its updater from both the
                // player and the text view.
                if (helper.started) {
                    helper.started = false;
                    helper.player.removeListener(helper.updater);
                    helper.textView.removeCallbacks(helper.updater);
                }

                debugHelper = null;

                player.release();
                player = null;

                playerView.setPlayer(null);

                mediaItems = Collections.emptyList();
            }

            // This runs even when there was no player to release.
            playerView.getAdViewGroup().removeAllViews();
        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("release player", e);
        }
    }

    public final void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public final void updateStartPosition() {
        try {
            if (player != null) {
                playWhenReady = player.getPlayWhenReady();
                itemIndex = player.getCurrentMediaItemIndex();
                ExoPlayerImpl current = this.player;
                current.verifyApplicationThread();
                // Math.max clamps the read value at zero, so a reading of -20 is stored as 0.
                position = Math.max(0L, current.r(current.k0));
            }

        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("playback update start", e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle it) {
        super.onSaveInstanceState(it);
        try {

        // Refreshes the fields from a live player first; if the player was already released, the
        // values captured at release are saved instead.
        updateStartPosition();
        it.putBoolean("auto_play", playWhenReady);
        it.putInt("item_index", itemIndex);
        it.putLong("position", position);

        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("playback saveinst", e);
        }
    }

}
