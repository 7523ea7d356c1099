/*
 * Binds the activity's list of recording groups to gallery rows and removes a row with an undo
 * offer. The adapter keeps no list of its own: the item count, binding and removal all read
 * activity.videos, so changes made elsewhere show only after a notify. A removed group moves to
 * activity.deleteQueue, and ActionClickListener in mode 0 moves it back.
 */
package app.calverel.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calverel.core.RecordingsManager;
import com.jaldario.ap.calverel.R;
import com.jaldario.ap.calverel.VideoGalleryActivitiy;
import recordings.RecordingClip;
import recordings.RecordingGroup;
import com.google.android.material.snackbar.Snackbar;

import java.util.Iterator;

public final class GalleryAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public final VideoGalleryActivitiy activity;

    public GalleryAdapter(VideoGalleryActivitiy parent, Context ctx) {
        activity = parent;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = this.inflater.inflate(R.layout.photo_item_view, parent, false);
        return new PhotoViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _holder, final int position) {
        final PhotoViewHolder holder = (PhotoViewHolder) _holder;
        final VideoGalleryActivitiy activity = this.activity;
        try {
            ImageView imageView = holder.photoView;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setPadding(0, 0, 0, 0);
            RecordingGroup group = activity.videos.get(position);
            // The row's date comes from the first clip's timestamp, while the emergency check
            // below uses the latest clip.
            String date = activity.dateFormat.format(Long.valueOf(group.clips.get(0).timestamp));
            RecordingsManager manager = RecordingsManager.getInstance(activity.getApplicationContext());
            ColorStateList tint;
            RecordingClip latest = group.latest();
            // A group whose latest clip is in the manager's emergency set gets an asterisk after
            // its date and allButtonTint; every other group gets emergencyButtonTint.
            if (manager.emergencyFiles.contains(latest.name)) {
                date = date + "*";
                tint = activity.allButtonTint;
            } else {
                tint = activity.emergencyButtonTint;
            }
            imageView.setImageTintList(tint);
            holder.startTimeView.setText(date);
            TextView textView = holder.lengthView;
            // The size shown is the sum over all clips, e.g. clips of 1000 and 2500 bytes pass
            // 3500 to formatSize.
            Iterator iterator = group.clips.iterator();
            long totalSize = 0;
            while (iterator.hasNext()) {
                totalSize += ((RecordingClip) iterator.next()).size;
            }
            textView.setText(VideoGalleryActivitiy.formatSize(totalSize));
        } catch (Exception e) {
            DiagnosticLog.getInstance().logSafely("view holder", e);
        }
    }

    @Override
    public int getItemCount() {
        return activity.videos.size();
    }

    public final void removePhoto(int i) {
        VideoGalleryActivitiy activity = this.activity;
        try {
            // remove(i) shifts later rows up; an index out of range throws and is logged with
            // nothing queued.
            RecordingGroup remove = activity.videos.remove(i);
            activity.deleteQueue.add(remove);
            observable.notifyChanged();
            if (remove != null) {
                Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.placeSnackBar), activity.getString(R.string.list_removed), 0);
                snackbar.setAction(R.string.list_remove_undo, new ActionClickListener(this, remove, activity, 0));
                snackbar.show();
            }
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("remove photo", e);
        }
    }
}
