package app.calverel.ui;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldario.ap.calverel.R;
import recordings.RecordingGroup;

/**
 * Row holder for one gallery entry; tapping the photo plays the group at this row.
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final ImageView photoView;
    public final TextView startTimeView;
    public final TextView lengthView;

    public PhotoViewHolder(GalleryAdapter listener, View itemView) {
        super(itemView);
        adapter = listener;
        photoView = itemView.findViewById(R.id.photoView);
        startTimeView = itemView.findViewById(R.id.startTimeTextView);
        lengthView = itemView.findViewById(R.id.videoLengthTextView);
        photoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        GalleryAdapter listener = this.adapter;
        try {
            // The position is taken when the click happens and indexes the activity's group list;
            // playback starts at the group's first clip, after the clips of the rows before it.
            // An exception, such as a bad index, is only logged and nothing plays.
            int adapterPosition = getLayoutPosition();
            RecordingGroup recordingGroup = listener.activity.adapter.activity.videos.get(adapterPosition);
            if (recordingGroup.latest().thumbnail == null) {
                Uri.parse(""+recordingGroup.latest().uri);
            }
            int pos = 0;
            for (int i = 0; i < adapterPosition; i++) {
                pos += listener.activity.videos.get(i).clips.size();
            }
            listener.activity.playVideo(pos);
        } catch (Exception e) {
            DiagnosticLog.getInstance().logError("gallery click", e);
        }
    }
}
