// Stand-in for Media3's player view: T the video surface, an ad overlay, and a controller that a
// tap shows or hides and that shows when playback ends or fails (with the error's message).
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlayerView extends FrameLayout {
    public final View T;
    private final FrameLayout adViewGroup;
    private final TextView errorView;
    private q2.f0_2 player;
    private n4.g0_2 visibilityListener;
    private j2.o_2 errorMessageProvider;
    private boolean controllerShown = true;

    private final j2.y0_2 listener = new j2.y0_2() {
        @Override
        public void e(int playbackState) {
            if (playbackState == 4) showController(true);
        }

        @Override
        public void l(q2.m_2 error) {
            if (errorMessageProvider != null) {
                errorView.setText(errorMessageProvider.a(error));
                errorView.setVisibility(VISIBLE);
            }
            showController(true);
        }
    };

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        T = new SurfaceView(context);
        addView(T, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adViewGroup = new FrameLayout(context);
        addView(adViewGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorView = new TextView(context);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
        setFocusable(true);
    }

    public void setPlayer(q2.f0_2 newPlayer) {
        if (player != null) player.M(listener);
        player = newPlayer;
        errorView.setVisibility(GONE);
        if (newPlayer != null) newPlayer.l.a(listener);
    }

    public void setControllerVisibilityListener(n4.g0_2 listener) {
        visibilityListener = listener;
    }

    public void setErrorMessageProvider(j2.o_2 provider) {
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
        if (visibilityListener != null) visibilityListener.d(show ? VISIBLE : GONE);
    }
}
