/*
 * Switches the gallery between playing, showing all and showing a filtered set, by mode. Mode 0
 * plays from the first clip. Mode 1 and every other mode set showAllVideos and submit AppTask with
 * code 22 on the activity's executor.
 */
package app.calverel.ui;

import android.view.View;

import com.jaldario.ap.calverel.VideoGalleryActivitiy;

import java.util.concurrent.Executors;

public final class VideoFilterClickListener implements View.OnClickListener {

    public final int mode;
    public final VideoGalleryActivitiy activity;

    public VideoFilterClickListener(VideoGalleryActivitiy parent, int mode) {
        this.mode = mode;
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        VideoGalleryActivitiy parent = activity;
        switch (mode) {
            case 0:
                parent.playVideo(0);
                return;
            case 1:
                try {
                    parent.showAllVideos = true;
                    if (parent.executor == null) {
                        // The executor is created lazily and kept on the activity; being
                        // single-threaded, it runs submitted tasks one at a time in order.
                        parent.executor = Executors.newSingleThreadExecutor();
                    }
                    parent.executor.submit(new AppTask(22, parent));
                    // The buttons update right after submitting, without waiting for the task to
                    // finish.
                    parent.updateFilterButtons();
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logSafely("filter videos", e);
                }
                return;
            default:
                try {
                    parent.showAllVideos = false;
                    if (parent.executor == null) {
                        parent.executor = Executors.newSingleThreadExecutor();
                    }
                    parent.executor.submit(new AppTask(22, parent));
                    parent.updateFilterButtons();
                } catch (Exception e) {
                    DiagnosticLog.getInstance().logSafely("filter videos", e);
                }
                return;
        }
    }
}
