/*
 * Binds a list of songs to rows that show each song's name and artist, recycling row views through
 * a ViewHolder stored in the view's tag. It only displays the list it is given and adds no click
 * handling of its own. getItem and getItemId both work directly from the list index.
 */
package entertainment.mediaplayer.applemusicios.adaptersproimusic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import entertainment.mediaplayer.applemusicios.R;
import entertainment.mediaplayer.applemusicios.structdata.SongsIMusicStruct;

import java.util.List;

public class SongFromArtistAdapters extends BaseAdapter {

    Context mContext;
    /**
     * Held by reference, so the caller's later changes appear after notifyDataSetChanged.
     */
    List<SongsIMusicStruct> mListSongs;

    public SongFromArtistAdapters(Context mContext, List<SongsIMusicStruct> mListSongs) {
        this.mContext = mContext;
        this.mListSongs = mListSongs;
    }

    @Override
    public int getCount() {
        return mListSongs.size();
    }

    @Override
    public Object getItem(int position) {
        return mListSongs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated and its child views cached only when no recycled row is offered. A
        // recycled row already carries its holder in the tag.
        if (convertView == null) {
            View view = inflater.inflate(R.layout.item_songs_from_artists_layout, parent, false);
            vh = ViewHolder.create((RelativeLayout) view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvNameSongListView.setText(mListSongs.get(position).getNameSong());
        vh.tvNameSingerListView.setText(mListSongs.get(position).getNameArtist());
        return vh.rootView;
    }

    /**
     * Caches the three child views found by id in create, so each bind only sets the two texts.
     */
    private static class ViewHolder {
        public final RelativeLayout rootView;
        public final TextView tvNameSongListView;
        public final TextView tvNameSingerListView;
        public final ImageView btn_option;

        private ViewHolder(RelativeLayout rootView, TextView tvNameSongListView, TextView tvNameSingerListView, ImageView btn_option) {
            this.rootView = rootView;
            this.tvNameSongListView = tvNameSongListView;
            this.tvNameSingerListView = tvNameSingerListView;
            this.btn_option = btn_option;
        }

        public static ViewHolder create(RelativeLayout rootView) {
            TextView tvNameSongListView = (TextView) rootView.findViewById(R.id.txt_item_name_song_from_artist);
            TextView tvNameSingerListView = (TextView) rootView.findViewById(R.id.txt_item_name_singer_from_artist);
            ImageView btn_option = (ImageView) rootView.findViewById(R.id.img_playsong_from_artists);
            return new ViewHolder(rootView, tvNameSongListView, tvNameSingerListView, btn_option);
        }
    }
}
