/*
 * Robolectric tests for the clip gallery, VideoGalleryActivitiy. Each test fills the shared media
 * store and default preferences with clips and emergency names, then starts the activity through
 * an ActivityController. The tests check the grouped rows, the filters, the playback intents, the
 * swipe-to-delete queue, the first-visit tip and the size text. start and settle must run before
 * any view is read, because the list is filled by work on the activity's executor that then posts
 * to the main looper. drag sends touch events through the window's decor view, so taps, long
 * presses and swipes go through the activity's own touch handling.
 */
package com.jaldario.ap.calverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calverel.core.RecordingsManager;
import app.calverel.ui.RateTracker;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import recordings.RecordingGroup;

import settings.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class VideoGalleryActivityTest {
    /**
     * Robolectric's application resolver; clips written through it are the ones the activity reads
     * back, as the row counts below show.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    /**
     * Kept so tests can drive later lifecycle steps (pause, resume, stop) on the activity that
     * start created.
     */
    private ActivityController<VideoGalleryActivitiy> controller;

    @Before
    public void reset() {
        // Static singletons would otherwise carry state between tests in one run; nulling them
        // makes each test build them again from fresh preferences and a fresh media store.
        AppConfig.instance = null;
        RecordingsManager.instance = null;
        RateTracker.instance = null;
    }

    /** A clip as the recorder leaves it; the test sets what the system's media store derives. */
    private void clip(String name, long size, long dateSec) {
        ContentValues v = new ContentValues();
        v.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        v.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/DASH_CAM");
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        // Size, bucket and DATE_ADDED go in a separate update after the insert; DATE_ADDED is in
        // seconds, so 1000 here becomes 1,000,000 ms in the expected dates below.
        v.clear();
        v.put(MediaStore.Video.Media.SIZE, size);
        v.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, "DASH_CAM");
        v.put(MediaStore.Video.Media.DATE_ADDED, dateSec);
        resolver.update(uri, v, null, null);
    }

    private void emergency(String names) {
        // Names are joined by semicolons, as in "DASH_CAM_4.mp4;DASH_CAM_5.mp4" below; commit
        // writes synchronously, so the value is stored before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("EMERGENCY_RECORDINGS", names).commit();
    }

    /** Two plain clips a minute apart, then an emergency clip an hour later. */
    private void twoGroups() {
        // Inserted out of date order, yet rows come out as a (1000 s) with b (60 s later) in one
        // group, then c (5000 s) alone as the emergency group; group sizes are 1000 + 2000 = 3000
        // B and 1536 B.
        clip("DASH_CAM_b.mp4", 2000, 1060);
        clip("DASH_CAM_c.mp4", 1536, 5000);
        clip("DASH_CAM_a.mp4", 1000, 1000);
        emergency("DASH_CAM_c.mp4");
    }

    private VideoGalleryActivitiy start() throws Exception {
        // setup() runs create, start, postCreate and resume and makes the window visible; settle
        // then waits for the list to load.
        controller = Robolectric.buildActivity(VideoGalleryActivitiy.class).setup();
        return settle(controller.get());
    }

    private static VideoGalleryActivitiy settle(VideoGalleryActivitiy a) throws Exception {
        // Blocks until an empty task submitted to the activity's executor has finished, then idles
        // the paused main looper so results posted back from that work reach the views; call it
        // after anything that reloads the list.
        a.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static RecyclerView list(VideoGalleryActivitiy a) {
        return a.findViewById(R.id.photosView);
    }

    private static String text(VideoGalleryActivitiy a, int row, int id) {
        // row is the RecyclerView's child index, which matches the adapter position only while
        // rows are laid out from the top, as with these short lists.
        return ((TextView) list(a).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void touch(View v, long down, int action, float x, float y) {
        // Every event of one gesture shares the down time; the event time is now and the meta
        // state is 0.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Drags a row sideways through the window in small steps (a tap when dx is 0), after a long press if asked. */
    private static void drag(VideoGalleryActivitiy a, int row, float dx, boolean longPress) {
        // Runs pending layout first, so the row position read below is current.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = a.getWindow().getDecorView();
        int[] at = new int[2];
        list(a).getChildAt(row).getLocationInWindow(at);
        // 20 px in from the row's top-left corner, in window coordinates, which is what the decor
        // view takes.
        float x = at[0] + 20, y = at[1] + 20;
        long down = SystemClock.uptimeMillis();
        touch(decor, down, MotionEvent.ACTION_DOWN, x, y);
        if (longPress) {
            // One second of looper time passes the platform long-press timeout, and the activity
            // must have shown its trash view by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, a.trashView.getVisibility());
        }
        // 100 moves of dx/100 each (6 px per step for 600), idling after each so the swipe
        // handling sees a gradual drag; the loop is skipped when dx is 0, which makes the gesture
        // a tap.
        for (int i = 1; i <= 100 && dx != 0; i++) {
            touch(decor, down, MotionEvent.ACTION_MOVE, x + dx * i / 100, y);
            shadowOf(Looper.getMainLooper()).idle();
        }
        touch(decor, down, MotionEvent.ACTION_UP, x + dx, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int clipsStored() {
        // Counts every video row in the store, whatever its folder, so deletions the activity
        // makes show up here.
        try (Cursor c = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void resumeShowsOneRowPerGroupWithItsDateMarkAndSize() throws Exception {
        twoGroups();
        VideoGalleryActivitiy a = start();
        SimpleDateFormat f = new SimpleDateFormat("EEE, MMM d HH:mm:ss", Locale.getDefault());
        // a and b share one row and c has its own; row 0 is the earlier group.
        assertEquals(2, list(a).getChildCount());
        // A row shows its first clip's time: DATE_ADDED 1000 s is 1,000,000 ms, formatted in the
        // test machine's time zone.
        assertEquals(f.format(1000_000L), text(a, 0, R.id.startTimeTextView));
        // 3000 B / 1024 ≈ 2.93, shown to one decimal.
        assertEquals("2.9 kB", text(a, 0, R.id.videoLengthTextView));
        // The trailing * marks an emergency group.
        assertEquals(f.format(5000_000L) + "*", text(a, 1, R.id.startTimeTextView));
        assertEquals("1.5 kB", text(a, 1, R.id.videoLengthTextView));
        int orange = a.getColor(R.color.orange_700);
        ImageView plain = list(a).getChildAt(0).findViewById(R.id.photoView);
        ImageView marked = list(a).getChildAt(1).findViewById(R.id.photoView);
        // Both rows carry a tint list (a null one would throw here); only the emergency row's is
        // orange.
        assertFalse(orange == plain.getImageTintList().getDefaultColor());
        assertEquals(orange, marked.getImageTintList().getDefaultColor());

        // A clip recorded meanwhile shows when the screen comes back.
        clip("DASH_CAM_d.mp4", 10, 9000);
        // d is 4000 s after c and not in the emergency list, so it makes a third group; pausing
        // and resuming reloads the list, and settle waits for that reload.
        controller.pause().resume();
        assertEquals(3, list(settle(a)).getChildCount());
    }

    @Test
    public void filterButtonsSwitchTheListAndOnlyOneIsChecked() throws Exception {
        twoGroups();
        VideoGalleryActivitiy a = start();
        Checkable all = a.findViewById(R.id.videosAllButton);
        Checkable marked = a.findViewById(R.id.videosEmergencyButton);
        // All is checked on open, so the full list is the default.
        assertTrue(all.isChecked() && !marked.isChecked());

        ((View) marked).performClick();
        // The click reloads the list, so the test waits before counting rows.
        settle(a);
        // Only c's group is left, and its row carries the emergency mark.
        assertEquals(1, list(a).getChildCount());
        assertTrue(text(a, 0, R.id.startTimeTextView).endsWith("*"));
        assertTrue(marked.isChecked() && !all.isChecked());

        ((View) all).performClick();
        settle(a);
        assertEquals(2, list(a).getChildCount());
        assertTrue(all.isChecked() && !marked.isChecked());
    }

    @Test
    public void tapPlaysFromTheGroupsFirstClipAndPlayAllFromTheFirst() throws Exception {
        twoGroups();
        VideoGalleryActivitiy a = start();
        // The second row's group starts after the first group's two clips.
        drag(a, 1, 0, false);
        // The tap went through the decor view, so this covers the row's touch path, not only its
        // click listener.
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("SELECTED_VIDEO_INDEX", -1));
        // The fallbacks passed (-1, true) are the opposite of the expected values, so a missing
        // extra fails these checks.
        assertFalse(play.getBooleanExtra("SELECTED_ONLY_EMERGENCY_VIDEOS", true));
        // One tap started exactly one activity.
        assertNull(shadowOf(a).getNextStartedActivity());
        // A row's own click (keyboard, accessibility) plays from the same clip.
        list(a).getChildAt(1).findViewById(R.id.photoView).performClick();
        assertEquals(2, shadowOf(a).getNextStartedActivity().getIntExtra("SELECTED_VIDEO_INDEX", -1));

        // With the emergency filter on, play all starts at index 0 with the emergency-only extra
        // set; false is the fallback, so a missing extra would fail.
        a.findViewById(R.id.videosEmergencyButton).performClick();
        settle(a);
        a.findViewById(R.id.playAllButton).performClick();
        play = shadowOf(a).getNextStartedActivity();
        assertEquals(0, play.getIntExtra("SELECTED_VIDEO_INDEX", -1));
        assertTrue(play.getBooleanExtra("SELECTED_ONLY_EMERGENCY_VIDEOS", false));
    }

    @Test
    public void swipeQueuesTheGroupUndoPutsItBackInOrderStopDeletesTheQueue() throws Exception {
        twoGroups();
        VideoGalleryActivitiy a = start();
        View decor = a.getWindow().getDecorView();
        // Kept to check that undo puts the same group back at row 0.
        String first = text(a, 0, R.id.startTimeTextView);
        // A long press, then a 600 px drag right on the first row; drag itself checks that the
        // trash view shows during the press.
        drag(a, 0, 600, true);
        // The trash view hides once the finger lifts.
        assertEquals(View.GONE, a.trashView.getVisibility());
        // The row leaves the list at once, and the removal message is shown in the window.
        assertEquals(1, list(a).getChildCount());
        assertNotNull(TestViews.withText(decor, a.getString(R.string.list_removed)));

        // Undo restores the group at its old position before any clip is deleted.
        TestViews.withText(decor, a.getString(R.string.list_remove_undo)).performClick();
        assertEquals(2, list(a).getChildCount());
        assertEquals(first, text(a, 0, R.id.startTimeTextView));

        // Only the emergency group is queued now: its one clip goes when the screen is left.
        drag(a, 1, 600, false);
        assertEquals(1, list(a).getChildCount());
        // Queued clips stay in the store while the screen is open, so all three remain.
        assertEquals(3, clipsStored());
        // Leaving the screen deletes the queue: only c goes, so 2 clips are left.
        controller.pause().stop();
        assertEquals(2, clipsStored());
    }

    @Test
    public void recordingsTipShowsOnTheFirstVisitOnly() throws Exception {
        // With no clips and fresh preferences, this first start is the first visit.
        VideoGalleryActivitiy a = start();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(tip.isShowing());
        // The tip is the only dialog shown.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the dismissal posted by the click runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isShowing());

        // Forgets the dialogs recorded so far, so the check below sees only the later starts.
        ShadowDialog.reset();
        start();
        // The third start runs with a rebuilt RateTracker, so the test passes only if the seen
        // state outlives that instance.
        RateTracker.instance = null;
        start();
        // Neither later start showed any dialog.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void clipsGroupWhileLessThan70sApartAndOfOneEmergencyState() throws Exception {
        // Sorted by date the clips are 1 at 100, 2 at 169, 3 at 239, 4 at 250, 5 at 300 and 6 at
        // 310 s. 2 is 69 s after 1, so they group. 3 is 70 s after 2, which is not less than 70,
        // so it starts a group. 4 is 11 s later but emergency, so it starts one. 5 joins 4 at 50
        // s, both emergency. 6 is 10 s after 5 but not emergency. Hence sizes 2, 1, 2, 1.
        clip("DASH_CAM_6.mp4", 1, 310);
        clip("DASH_CAM_1.mp4", 1, 100);
        clip("DASH_CAM_4.mp4", 1, 250);
        clip("DASH_CAM_2.mp4", 1, 169);
        clip("DASH_CAM_5.mp4", 1, 300);
        clip("DASH_CAM_3.mp4", 1, 239);
        emergency("DASH_CAM_4.mp4;DASH_CAM_5.mp4");
        VideoGalleryActivitiy a = start();
        assertEquals(List.of(2, 1, 2, 1), sizes(a.videos));
        // Called with false, groupRecordings gives only the emergency group of 4 and 5.
        assertEquals(List.of(2), sizes(RecordingsManager.getInstance(a).groupRecordings(a, false)));
    }

    private static List<Integer> sizes(List<?> groups) {
        List<Integer> sizes = new ArrayList<>();
        for (Object g : groups) sizes.add(((RecordingGroup) g).clips.size());
        return sizes;
    }

    @Test
    public void sizesAreShownIn1024Steps() {
        // Zero prints with no unit.
        assertEquals("0", VideoGalleryActivitiy.formatSize(0));
        // Below 1024 the byte count is printed whole, with the default locale's grouping
        // separator.
        assertEquals("1,023 B", VideoGalleryActivitiy.formatSize(1023));
        // Exactly 1024 B is 1 kB, with no .0.
        assertEquals("1 kB", VideoGalleryActivitiy.formatSize(1024));
        // 5 << 20 = 5,242,880 B = 5 × 1024².
        assertEquals("5 MB", VideoGalleryActivitiy.formatSize(5L << 20));
        // 7 << 29 = 3,758,096,384 B = 3.5 × 1024³.
        assertEquals("3.5 GB", VideoGalleryActivitiy.formatSize(7L << 29));
    }
}
