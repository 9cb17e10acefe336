// Stand-in for the sticky-headers library (served only as an AAR, with a long header id):
// the adapter as SongFavoritesAdapters implements it.
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {

    View getHeaderView(int position, View convertView, ViewGroup parent);

    /** Consecutive rows with an equal id stand under one header. */
    String getHeaderId(int position);
}
