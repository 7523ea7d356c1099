// Stand-in for Material's Snackbar: a bar with the text and one action button, at the bottom of the anchor's frame.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Snackbar {
    private final ViewGroup parent;
    private final LinearLayout bar;
    private final int duration;

    private Snackbar(View view, CharSequence text, int duration) {
        // The bar goes into the nearest frame: the view itself or one of its parents.
        while (!(view instanceof FrameLayout) && view.getParent() instanceof View) view = (View) view.getParent();
        parent = (ViewGroup) view;
        bar = new LinearLayout(view.getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF323232);
        TextView message = new TextView(view.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        message.setPadding(24, 0, 24, 0);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        this.duration = duration;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    /**
     * A null listener still adds a button here, unlike Material, which then hides the action.
     */
    public Snackbar setAction(int textRes, View.OnClickListener listener) {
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
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Any other duration, such as 5000, also goes after 2750 ms, unlike Material, which takes
        // a positive duration as milliseconds.
        if (duration != -2) bar.postDelayed(this::dismiss, duration == -1 ? 1500 : 2750);
    }

    private void dismiss() {
        parent.removeView(bar);
    }
}
