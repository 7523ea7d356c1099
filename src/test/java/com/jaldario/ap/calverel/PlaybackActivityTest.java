/*
 * Tests the playback screen over clips that the tests insert into Robolectric's media store.
 * clip() writes one row with a file; clips() adds three rows and marks the last as an emergency
 * clip in preferences; open() builds the activity with the starting index and the emergency filter
 * as intent extras. The tests then move the main looper's clock forward to play, and they check
 * the shown recording time, the player index and play state, the controls, saved state and release
 * on stop. Singletons are cleared before each test so that clip lists are reloaded.
 */
package com.jaldario.ap.calverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.calverel.core.RecordingsManager;

import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import settings.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PlaybackActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /** A clip row as the system's media store would hold it. */
    static Uri clip(Context ctx, String time, long dateSec) throws IOException {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media.DISPLAY_NAME, "DASH_CAM-" + time + ".mp4");
        v.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/DASH_CAM");
        Uri uri = ctx.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        try (OutputStream out = ctx.getContentResolver().openOutputStream(uri)) {
            out.write(new byte[2048]);
        }
        ContentValues derived = new ContentValues();
        derived.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "DASH_CAM");
        derived.put(MediaStore.Video.Media.SIZE, 2048);
        derived.put(MediaStore.Video.Media.DATE_ADDED, dateSec);
        ctx.getContentResolver().update(uri, derived, null, null);
        return uri;
    }

    @Before
    public void reset() {
        AppConfig.instance = null;
        RecordingsManager.instance = null;
    }

    /**
     * Three clips whose date-added values are 60 s apart (1000, 1060, 1120). Only the third is
     * listed under EMERGENCY_RECORDINGS.
     */
    private void clips() throws IOException {
        clip(ctx, "20260101_1200_00000", 1000);
        clip(ctx, "20260101_1201_00000", 1060);
        clip(ctx, "20260101_1202_00000", 1120);
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString("EMERGENCY_RECORDINGS", "DASH_CAM-20260101_1202_00000.mp4").commit();
    }

    /**
     * A negative index skips inserting clips, so the media store holds none.
     */
    private ActivityController<PlaybackActivity> open(int index, boolean emergencyOnly) throws IOException {
        if (index >= 0) {
            clips();
        }
        Intent intent = new Intent(ctx, PlaybackActivity.class).putExtra("SELECTED_VIDEO_INDEX", index)
                .putExtra("SELECTED_ONLY_EMERGENCY_VIDEOS", emergencyOnly);
        return Robolectric.buildActivity(PlaybackActivity.class, intent).setup();
    }

    @Test
    public void playsFromTheChosenClipAndShowsItsRecordingTime() throws IOException {
        PlaybackActivity a = open(1, false).get();
        // All three clips are queued, playback begins at the chosen index 1, and play-when-ready
        // is on.
        assertEquals(3, a.mediaItems.size());
        assertEquals(1, a.player.getCurrentMediaItemIndex());
        assertTrue(a.player.getPlayWhenReady());
        // The shown time is the time in the clip's name plus the position played. After 2 s of the
        // 12:01 clip it reads 12:01:02, and one second later 12:01:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2026-01-01 12:01:02", ((TextView) a.findViewById(R.id.debug_text_view)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2026-01-01 12:01:03", ((TextView) a.findViewById(R.id.debug_text_view)).getText().toString());
    }

    @Test
    public void emergencyOnlyPlaysTheMarkedClips() throws IOException {
        PlaybackActivity a = open(0, true).get();
        // The filter keeps only the single clip listed in EMERGENCY_RECORDINGS.
        assertEquals(1, a.mediaItems.size());
    }

    private static String time(PlaybackActivity a) {
        return ((TextView) a.findViewById(R.id.debug_text_view)).getText().toString();
    }

    @Test
    public void controllerButtonsAndMediaKeysPauseAndStepWithinTheClips() throws IOException {
        PlaybackActivity a = open(0, false).get();
        View decor = a.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("2026-01-01 12:00:02", time(a));
        // Controls are found by their visible text. After Pause, another second of clock time
        // leaves the shown time at :02.
        TestViews.withText(decor, "Pause").performClick();
        assertFalse(a.player.getPlayWhenReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2026-01-01 12:00:02", time(a));
        TestViews.withText(decor, "Play").performClick();
        assertTrue(a.player.getPlayWhenReady());
        // Next moves to index 1, and the shown time now follows that clip's own start, 12:01.
        TestViews.withText(decor, "Next").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, a.player.getCurrentMediaItemIndex());
        assertEquals("2026-01-01 12:01:01", time(a));
        // After two Previous presses the player is back at index 0. The assert holds only after
        // both presses.
        TestViews.withText(decor, "Previous").performClick();
        TestViews.withText(decor, "Previous").performClick();
        assertEquals(0, a.player.getCurrentMediaItemIndex());

        // Each key goes down and up, and both events must be consumed. Index trace: 0 → 1 → 2 → 2
        // (already at the last clip) → 1 with Previous. The Pause followed by the PLAY_PAUSE
        // toggle leaves the player playing.
        int[] keys = {KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_NEXT,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE};
        for (int key : keys) {
            assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
        }
        assertEquals(1, a.player.getCurrentMediaItemIndex());
        assertTrue(a.player.getPlayWhenReady());
        // A key-down alone is enough to toggle, with no matching key-up.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        assertFalse(a.player.getPlayWhenReady());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
        assertTrue(a.player.getPlayWhenReady());
    }

    @Test
    public void controlsFollowTheControllerAndTheEnd() throws IOException {
        PlaybackActivity a = open(2, false).get();
        View next = TestViews.withText(a.getWindow().getDecorView(), "Next");
        // The first tap on the player view flips the controls' visibility and hides Next; the
        // second tap restores the original visibility.
        int shown = a.controlsRoot.getVisibility();
        assertTrue(next.isShown());
        a.playerView.performClick();
        assertNotEquals(shown, a.controlsRoot.getVisibility());
        assertFalse(next.isShown());
        a.playerView.performClick();
        assertEquals(shown, a.controlsRoot.getVisibility());
    }

    @Test
    public void stateSurvivesARotationAndStopReleasesThePlayer() throws IOException {
        ActivityController<PlaybackActivity> c = open(2, false);
        // Five seconds into clip 2, the saved bundle holds item_index 2, a position of at least
        // 5000 ms and auto_play true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Bundle state = new Bundle();
        c.saveInstanceState(state);
        assertEquals(2, state.getInt("item_index"));
        assertTrue(state.getLong("position") >= 5000);
        assertTrue(state.getBoolean("auto_play"));
        // Stopping releases the player and drops the handler, so both are null until the screen
        // comes back.
        c.pause().stop();
        assertNull(c.get().player);
        assertNull(c.get().handler);
        // Back from the background it goes on where it was.
        c.restart().resume();
        assertEquals(2, c.get().player.getCurrentMediaItemIndex());
        assertTrue(c.get().player.r(c.get().player.k0) >= 5000);

        // A new activity built from the saved bundle, as after a rotation, resumes at the same
        // clip and position.
        PlaybackActivity b = Robolectric.buildActivity(PlaybackActivity.class, c.getIntent()).setup(state).get();
        assertEquals(2, b.player.getCurrentMediaItemIndex());
        assertTrue(b.player.r(b.player.k0) >= 5000);
    }

    @Test
    public void noClipsBuildNoPlayerAndTheScreenStays() throws IOException {
        // With an empty store no player is built, and the activity stays open instead of
        // finishing.
        PlaybackActivity a = open(-1, false).get();
        assertNull(a.player);
        assertFalse(a.isFinishing());
    }
}
