package com.jaldario.ap.calverel;

import android.app.Application;

import androidx.startup.AppInitializer;

/**
 * Application object; runs the basic initialization at startup.
 */
public class CalveRelApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();

        // Initialization errors are dropped so the app still starts.
        try { AppInitializer.initialize(); }
        catch (final Exception ignored) {}
    }
}
