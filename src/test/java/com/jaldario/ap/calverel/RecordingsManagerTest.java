/*
 * Tests RecordingsManager over four clips inserted before each test, with the last one marked as
 * an emergency clip. It covers grouping clips by time gap and emergency state, freeing space under
 * a quota while the emergency list keeps its entries, and the low-storage threshold. The AppConfig
 * and RecordingsManager singletons are cleared first, so each test loads this clip set from
 * scratch.
 */
package com.jaldario.ap.calverel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import app.calverel.core.RecordingsManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recordings.RecordingClip;
import recordings.RecordingGroup;
import settings.AppConfig;
import settings.CameraSettingsModel;

@RunWith(RobolectricTestRunner.class)
public class RecordingsManagerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void clips() throws Exception {
        AppConfig.instance = null;
        RecordingsManager.instance = null;
        PlaybackActivityTest.clip(ctx, "20260101_1200_00000", 1000);
        PlaybackActivityTest.clip(ctx, "20260101_1201_00000", 1069);
        PlaybackActivityTest.clip(ctx, "20260101_1202_10000", 1139);
        PlaybackActivityTest.clip(ctx, "20260101_1203_00000", 1200);
        PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString("EMERGENCY_RECORDINGS", "DASH_CAM-20260101_1203_00000.mp4").commit();
    }

    @Test
    public void groupsClipsUnderSeventySecondsApartWithTheSameEmergencyState() {
        VideoGalleryActivitiy gallery = Robolectric.buildActivity(VideoGalleryActivitiy.class).create().get();
        // The 69 s gap keeps the first two clips together. The 70 s gap starts a new group,
        // because the gap must be under seventy. The last clip is only 61 s later but differs in
        // emergency state, so it stands alone. Three groups result. Passing false returns a single
        // group.
        List<RecordingGroup> groups = RecordingsManager.getInstance(ctx).groupRecordings(gallery, true);
        assertEquals(3, groups.size());
        assertEquals(2, groups.get(0).clips.size());
        assertEquals(1, groups.get(1).clips.size());
        assertEquals("DASH_CAM-20260101_1203_00000.mp4", groups.get(2).first().name);
        assertEquals(1, RecordingsManager.getInstance(ctx).groupRecordings(gallery, false).size());
    }

    @Test
    public void freeUpSpaceDeletesTheOldestUnmarkedClipsAndTheEmergencySetPersists() {
        RecordingsManager manager = RecordingsManager.getInstance(ctx);
        // The first clip joins the already marked one, and the stored list now holds both names
        // joined by ";".
        manager.addEmergencyRecording(ctx, "DASH_CAM-20260101_1200_00000.mp4");
        String stored = PreferenceManager.getDefaultSharedPreferences(ctx).getString("EMERGENCY_RECORDINGS", "");
        assertTrue(stored.contains("DASH_CAM-20260101_1200_00000.mp4") && stored.contains(";"));
        CameraSettingsModel m = AppConfig.getInstance(ctx).getSettings(ctx);
        // 300 MB must fit under a 300 MB quota: both unmarked clips go.
        m.quota = 300;
        AppConfig.getInstance(ctx).saveCameraSettings(ctx, m);
        // reload() makes the manager pick up the saved quota before freeing space.
        manager.reload(ctx);
        manager.freeUpSpace(ctx);
        List<RecordingClip> left = manager.getRecordings(ctx, true);
        // Only the two marked clips survive, oldest first. usedSize drops to 0 because marked
        // clips are not counted in it.
        assertEquals(2, left.size());
        assertEquals("DASH_CAM-20260101_1200_00000.mp4", left.get(0).name);
        assertEquals(0, manager.usedSize);
    }

    @Test
    public void storageIsLowWhenFreeSpaceAndClipsAreUnder300Mb() {
        RecordingsManager manager = RecordingsManager.getInstance(ctx);
        // The first load already leaves the stored emergency clip out of the used size.
        assertEquals(3 * 2048, manager.usedSize);
        // 3 × 2048 = 6144 bytes used, with the default free space not low.
        assertFalse(manager.isStorageLow());
        // At 300 MB minus four 2048-byte clips the storage is not low, and one byte less makes it
        // low. The boundary therefore counts all four clips, not just the 6144 used bytes.
        manager.freeSpace = 300 * 1024 * 1024 - 4 * 2048;
        assertFalse(manager.isStorageLow());
        manager.freeSpace--;
        assertTrue(manager.isStorageLow());
        // A free space of -1 does not count as low.
        manager.freeSpace = -1;
        assertFalse(manager.isStorageLow());
    }
}
