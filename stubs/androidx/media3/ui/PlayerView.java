// Stand-in for Media3's player view: the video surface, an ad overlay, and a controller (previous,
// play/pause and next buttons, also worked by the media keys) that a tap shows or hides and that
// shows when playback ends or fails (with the error's message).
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.media3.common.ErrorMessageProvider;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayerImpl;

public class PlayerView extends FrameLayout {
    public final View surfaceView;
    private final FrameLayout adViewGroup;
    private final TextView errorView;
    private final LinearLayout controller;
    private final Button playPause;
    private ExoPlayerImpl player;
    private PlayerView.ControllerVisibilityListener visibilityListener;
    private ErrorMessageProvider errorMessageProvider;
    /**
     * The controller only hides on a tap, never after a timeout, unlike Media3, whose controller
     * hides itself after a few seconds by default.
     */
    private boolean controllerShown = true;

    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == 4) showController(true);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (errorMessageProvider != null) {
                errorView.setText(errorMessageProvider.getErrorMessage(error));
                // The message stays until another player is set, while Media3 hides it once the
                // player's error clears.
                errorView.setVisibility(VISIBLE);
            }
            showController(true);
        }
    };

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adViewGroup = new FrameLayout(context);
        addView(adViewGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = new TextView(context);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controller = new LinearLayout(context);
        controller.addView(button("Previous", v -> step(-1)));
        playPause = button("Pause", v -> play(player != null && !player.getPlayWhenReady()));
        controller.addView(playPause);
        controller.addView(button("Next", v -> step(1)));
        addView(controller, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setClickable(true);
        setFocusable(true);
    }

    public void setPlayer(ExoPlayerImpl newPlayer) {
        if (player != null) player.removeListener(listener);
        player = newPlayer;
        errorView.setVisibility(GONE);
        if (newPlayer != null) {
            // Only the listener is attached; the surface is never handed to the player, unlike
            // Media3, which sets it as the video output.
            newPlayer.listeners.a(listener);
            // The label is set only here and on the view's own presses, so it stays unchanged when
            // the player pauses or ends by itself; Media3's controller updates it on player
            // events.
            playPause.setText(newPlayer.getPlayWhenReady() ? "Pause" : "Play");
        }
    }

    private Button button(String text, OnClickListener click) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setOnClickListener(click);
        return b;
    }

    private void play(boolean play) {
        if (player == null) return;
        player.setPlayWhenReady(play);
        playPause.setText(play ? "Pause" : "Play");
    }

    private void step(int by) {
        if (player != null) player.step(by);
    }

    /** The media keys work the controller's buttons, on the key's press; the release is taken too. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int key = event.getKeyCode();
        if (key != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && key != KeyEvent.KEYCODE_MEDIA_PLAY
                && key != KeyEvent.KEYCODE_MEDIA_PAUSE && key != KeyEvent.KEYCODE_MEDIA_NEXT
                && key != KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (key == KeyEvent.KEYCODE_MEDIA_NEXT) step(1);
            else if (key == KeyEvent.KEYCODE_MEDIA_PREVIOUS) step(-1);
            else play(key == KeyEvent.KEYCODE_MEDIA_PLAY
                    || key == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && player != null && !player.getPlayWhenReady());
        }
        return true;
    }

    public void setControllerVisibilityListener(PlayerView.ControllerVisibilityListener listener) {
        visibilityListener = listener;
    }

    public void setErrorMessageProvider(ErrorMessageProvider provider) {
        errorMessageProvider = provider;
    }

    public FrameLayout getAdViewGroup() {
        return adViewGroup;
    }

    /** A tap shows or hides the controller. */
    @Override
    public boolean performClick() {
        super.performClick();
        showController(!controllerShown);
        return true;
    }

    private void showController(boolean show) {
        if (show == controllerShown) return;
        controllerShown = show;
        controller.setVisibility(show ? VISIBLE : GONE);
        if (visibilityListener != null) visibilityListener.d(show ? VISIBLE : GONE);
    }

    // Stand-in for Media3's player view controller visibility listener.
    public interface ControllerVisibilityListener {
        /** The controller became View.VISIBLE or View.GONE. */
        void d(int visibility);
    }
}
