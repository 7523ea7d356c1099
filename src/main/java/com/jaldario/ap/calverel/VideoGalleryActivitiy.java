/*
 * Shows recorded video groups in a RecyclerView gallery laid out for the current screen
 * orientation, with two filter buttons and a play-all button whose clicks go to
 * VideoFilterClickListener. Each resume clears the videos list and submits a task to a
 * single-thread executor that lives until destroy. Groups placed in deleteQueue have their clips
 * deleted from storage when the activity stops. playVideo opens PlaybackActivity with the chosen
 * index and the current filter.
 */
package com.jaldario.ap.calverel;

import androidx.appcompat.app.ActionBar;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tips.TipDialog;

import com.google.android.material.button.MaterialButton;
import app.calverel.ui.OwnerHandle;

import androidx.appcompat.app.AppCompatActivity;

import app.calverel.ui.VideoFilterClickListener;
import app.calverel.ui.GalleryAdapter;
import app.calverel.ui.DiagnosticLog;
import app.calverel.ui.GalleryTouchListener;
import app.calverel.ui.RateTracker;
import app.calverel.ui.GalleryItemTouchCallback;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import recordings.RecordingGroup;
import recordings.RecordingClip;

import androidx.recyclerview.widget.ItemTouchHelper;

public class VideoGalleryActivitiy extends AppCompatActivity {

	public static final int defaultFilter = 0;
	public SimpleDateFormat dateFormat;
	public List<RecordingGroup> videos = new ArrayList<>();
	/**
	 * Groups waiting for deletion; their clips are removed only in onStop, after which the queue
	 * is emptied.
	 */
	public final ArrayList<RecordingGroup> deleteQueue = new ArrayList<>();
	public boolean portrait;
	public RecyclerView photoList;
	public GalleryAdapter adapter;
	public View trashView;

	public ColorStateList allButtonTint;
	public ColorStateList emergencyButtonTint;
	/**
	 * True while the all-videos filter is active; playVideo reads it, and updateFilterButtons must
	 * run after it changes so the checked buttons match.
	 */
	public boolean showAllVideos;

	/**
	 * Created lazily in onResume and reused, so submitted tasks run one at a time in submission
	 * order; shut down in onDestroy.
	 */
	public ExecutorService executor;

	/**
	 * Picks the unit from the base-1024 logarithm truncated to an int and prints at most one
	 * decimal. Example: 1536 gives a log ratio of about 1.06, so group 1, and 1536/1024 = 1.5,
	 * printed as "1.5 kB"; 500 gives group 0 and "500 B". Zero and negative sizes return "0" with
	 * no unit, which also keeps log10 away from non-positive input.
	 */
	public static String formatSize(long v) {
		if (v <= 0) return "0";
		final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
		int digitGroups = (int) (Math.log10(v)/Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(v/Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_video_gallery);
			Toolbar toolbar = findViewById(R.id.toolbar);
			setSupportActionBar(toolbar);
			ActionBar ab = getSupportActionBar();
			if (ab != null) {
				ab.setHomeAsUpIndicator(R.drawable.round_video_library_36);
				ab.setDisplayHomeAsUpEnabled(true);
			}

			try {
				// The gallery opens on the all-videos filter; the flag is set before
				// updateFilterButtons so the checked state matches it.
				showAllVideos = true;

				updateFilterButtons();
				MaterialButton button = findViewById(R.id.videosAllButton);
				button.setOnClickListener(new VideoFilterClickListener(this, 1));
				button = findViewById(R.id.videosEmergencyButton);
				button.setOnClickListener(new VideoFilterClickListener(this, 2));
			}
			catch (Exception e) {
				// A failure here is only logged, so the list setup below still runs.
				DiagnosticLog.getInstance().logSafely("init filter", e);
			}

			portrait = isPortrait();

			try {
				photoList = findViewById(R.id.photosView);
				isPortrait();
			}
			catch (Exception e) {
				DiagnosticLog.getInstance().logError("display size", e);
			}

			photoList = findViewById(R.id.photosView);
			trashView = findViewById(R.id.trashView);

			RecyclerView.LayoutManager layoutManager;
			// Landscape and portrait pass different values to LinearLayoutManager, following the
			// orientation captured in portrait above.
			if(!portrait) {
				layoutManager = new LinearLayoutManager(0);
			} else {
				layoutManager = new LinearLayoutManager(1);
			}

			photoList.setLayoutManager(layoutManager);
			adapter = new GalleryAdapter(this, this);
			photoList.setAdapter(adapter);

			// Portrait passes 8 (2 * 4) to the drag callback, landscape passes 2.
			final int movementSpan = portrait ? 2 * 4 : 2;
			final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new GalleryItemTouchCallback(this, movementSpan));
			itemTouchHelper.attach(photoList);

			// The touch listener gets this activity, the list and an OwnerHandle around the
			// activity.
			final GalleryTouchListener onItemTouchListener = new GalleryTouchListener(this, photoList, new OwnerHandle(this));
			photoList.i0.add(onItemTouchListener);

			final View playAllButton = findViewById(R.id.playAllButton);
			playAllButton.setOnClickListener(new VideoFilterClickListener(this, 0));

			// Short weekday, month, day and 24-hour time, localized by the device locale.
			dateFormat = new SimpleDateFormat("EEE, MMM d HH:mm:ss", Locale.getDefault());
			initButtonTints();

			//show tip
			final RateTracker rateTracker = RateTracker.getInstance(getApplicationContext());
			// The tip dialog is shown while lastRecordingsTipTime is zero or negative; any
			// positive value suppresses it.
			final boolean hasAcceptedRating = rateTracker.lastRecordingsTipTime > 0;
			if(!hasAcceptedRating) {
				TipDialog.show(this);
			}
		}
		catch (Exception e) {
			// A failure in any step above is logged and the activity stays open with whatever was
			// set up before it.
			DiagnosticLog.getInstance().logError("showing photos", e);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		try {
			// A fresh empty list on each resume, so entries from the previous resume are dropped
			// before the task below runs.
			videos = new ArrayList<>();
			if (executor == null) {
				executor = Executors.newSingleThreadExecutor();
			}

			// Runs on the executor's single background thread, not the UI thread, so tasks from
			// repeated resumes queue in order.
			executor.submit(new app.calverel.ui.AppTask(22, this));
		}
		catch(Exception e){
			DiagnosticLog.getInstance().logError("gallery resume", e);
		}
	}

	@Override
	public final void onStop() {

		// Starts true and becomes false after the first delete that removes nothing; from then on
		// the break skips the remaining clips of every group, so no further deletions happen.
		boolean result = true;
		try {
			final ArrayList<RecordingGroup> dq = deleteQueue;
			// From Android 10 clips are deleted through the ContentResolver by URI, counted as
			// success when at least one row is removed; older versions delete the file at the
			// clip's path.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				ContentResolver resolver = getApplicationContext().getContentResolver();
				for (RecordingGroup file : dq) {
					for (RecordingClip f : file.clips) {
						if(!result) {
							break;
						}
						try {
							result = resolver.delete(f.uri, null, null) > 0;
						}
						catch (Exception e) {
							// A delete that throws is logged and leaves result unchanged, so the
							// loop goes on with the next clip.
							DiagnosticLog.getInstance().logError("removing q", e);
						}
					}
				}
			} else {
				for (RecordingGroup file : dq) {
					for (RecordingClip f : file.clips) {
						if(!result) {
							break;
						}
						try {
							result = new File(f.path).delete();
						}
						catch (Exception e) {
							DiagnosticLog.getInstance().logError("removing o", e);
						}
					}
				}
			}
			// The queue was worked through, so a later stop does not delete its clips again.
			dq.clear();
		}
		catch(Exception e){
			// An error outside the per-clip tries skips the clear, so the queue keeps its groups.
			result = false;
			DiagnosticLog.getInstance().logError("removing photos", e);
		}

		if(!result) {
			DiagnosticLog.getInstance().logInfo("video not removed");
		}
		super.onStop();
	}

	@Override
	public final void onDestroy() {
		// Null when onResume never ran; shutdown lets an already submitted task finish but accepts
		// no new ones.
		if (executor != null) {
			executor.shutdown();
		}
		super.onDestroy();
	}

	public final void initButtonTints() {
		int activeColor = getResources().getColor(R.color.orange_700);
		int inactiveColor = getResources().getColor(R.color.grey_1000_w);
		// Pressed maps to grey and every other state to orange, because the empty state set
		// matches everything and the first matching row wins.
		allButtonTint = new ColorStateList(
				new int[][]{
						new int[]{android.R.attr.state_pressed},
						new int[]{}
				},
				new int[]{
						inactiveColor,
						activeColor
				}
		);
		inactiveColor = getResources().getColor(R.color.grey_1000_w);
		// Both states use grey, so this tint does not change on press.
		emergencyButtonTint = new ColorStateList(
				new int[][]{
						new int[]{android.R.attr.state_pressed},
						new int[]{}
				},
				new int[]{
						inactiveColor,
						inactiveColor
				}
		);
	}

	/**
	 * Any orientation other than portrait, including an undefined one, counts as landscape.
	 */
	public final boolean isPortrait() {
		int currentOrientation = getResources().getConfiguration().orientation;
		if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			return false;
		}
		if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
			return true;
		}
		return false;
	}

	public final void playVideo(int index) {
		try{
		    final Intent intent = new Intent(this, PlaybackActivity.class);
            intent.putExtra("SELECTED_VIDEO_INDEX", index);
            // True when only emergency videos are shown, so playback gets the same filter as the
            // gallery.
            intent.putExtra("SELECTED_ONLY_EMERGENCY_VIDEOS", !showAllVideos);
            startActivity(intent);
		}
		catch (Exception e) {
			DiagnosticLog.getInstance().logSafely("play intent", e);
		}
	}

	/**
	 * Keeps exactly one of the two filter buttons checked, matching showAllVideos.
	 */
	public final void updateFilterButtons() {
		MaterialButton button = findViewById(R.id.videosAllButton);
		button.setChecked(showAllVideos);
		button = findViewById(R.id.videosEmergencyButton);
		button.setChecked(!showAllVideos);
	}
}
