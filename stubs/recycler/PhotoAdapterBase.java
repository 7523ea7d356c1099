// Stand-in for AndroidX's RecyclerView.Adapter: makes, binds and counts rows; observable tells the list of changes.
package recycler;

import android.database.DataSetObservable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e_2;

public abstract class PhotoAdapterBase {
    public final DataSetObservable observable = new DataSetObservable();

    public abstract e_2 onCreateViewHolder(RecyclerView parent);

    public abstract void onBindViewHolder(e_2 holder, int position);

    public abstract int getItemCount();

    /** A row swiped away by the touch helper. */
    public abstract void removePhoto(int position);
}
