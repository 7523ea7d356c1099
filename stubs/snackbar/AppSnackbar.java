// Stand-in for Material's Snackbar: a bar with the text and one action button, added to the anchor's view tree.
package snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AppSnackbar {
    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;

    private AppSnackbar(View view, CharSequence text, int duration) {
        parent = view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent();
        bar = new LinearLayout(view.getContext());
        TextView message = new TextView(view.getContext());
        message.setText(text);
        bar.addView(message);
        this.duration = duration;
    }

    public static AppSnackbar make(View view, CharSequence text, int duration) {
        return new AppSnackbar(view, text, duration);
    }

    public AppSnackbar setAction(int textRes, View.OnClickListener listener) {
        Button button = new Button(bar.getContext());
        button.setText(textRes);
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        bar.addView(button);
        return this;
    }

    /** Short (-1) and long (0) bars go by themselves, indefinite (-2) ones stay. */
    public void show() {
        parent.addView(bar);
        if (duration != -2) bar.postDelayed(this::dismiss, duration == -1 ? 1500 : 2750);
    }

    private void dismiss() {
        parent.removeView(bar);
    }
}
