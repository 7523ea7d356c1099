package com.google.android.material.datepicker;

/**
 * A handle on its owner: Q is the gallery for GalleryTouchListener.
 */
public final class i_2 implements j2.o_2 {
    public final Object Q;

    public i_2(Object owner) {
        this.Q = owner;
    }

    /** The player view's error text (PlaybackActivity): the error's message. */
    @Override
    public final String a(Throwable error) {
        return error.getMessage();
    }
}
