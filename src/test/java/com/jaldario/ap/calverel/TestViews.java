/*
 * Searches a view tree depth-first, parent before children, for the first TextView whose text
 * equals the given text as a string, or null if none does; the gallery test finds its undo button
 * this way.
 */
package com.jaldario.ap.calverel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a shown view by its text. */
final class TestViews {

    static TextView withText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
