/*
 * Backs a sticky-header list of favorite songs: each row shows a song's name and artist, and
 * headers group rows by the first letter of the song name. Rows and headers are both bound from
 * the list passed in, which the adapter holds by reference and edits in place. A row's delete
 * button opens a confirmation dialog. Confirming removes the song, saves the shortened list
 * through SharedPreferencesUtil and refreshes the view. The shared playing index in ConstantIMusic
 * blocks deleting the playing song and is shifted so it stays on that song.
 */
package entertainment.mediaplayer.applemusicios.adaptersproimusic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import entertainment.mediaplayer.applemusicios.R;
import entertainment.mediaplayer.applemusicios.constantproimusic.ConstantIMusic;
import entertainment.mediaplayer.applemusicios.querydata.SharedPreferencesUtil;
import entertainment.mediaplayer.applemusicios.structdata.SongsIMusicStruct;
import entertainment.mediaplayer.applemusicios.utils.ToastUtil;
import entertainment.mediaplayer.applemusicios.utils.ViLanguageUtil;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SongFavoritesAdapters extends BaseAdapter implements StickyListHeadersAdapter {

    Context mContext;
    /**
     * This is the same list object the caller passed, so deletions made below also change the
     * caller's list.
     */
    ArrayList<SongsIMusicStruct> mListSongs;

    /**
     * Used only to inflate header views; row views use an inflater fetched from the system service
     * in getView.
     */
    private LayoutInflater mInflater;

    public SongFavoritesAdapters(Context mContext, ArrayList<SongsIMusicStruct> mListSongs) {
        this.mContext = mContext;
        this.mListSongs = mListSongs;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mListSongs.size();
    }

    @Override
    public SongsIMusicStruct getItem(int position) {
        return mListSongs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // child views are cached in the tag. Otherwise the holder already stored on the recycled
        // row is reused.
        if (convertView == null) {
            View view = inflater.inflate(R.layout.item_songs_favorites_layout, parent, false);
            vh = ViewHolder.create((RelativeLayout) view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tvNameSongListView.setText(mListSongs.get(position).getNameSong());
        vh.tvNameSingerListView.setText(mListSongs.get(position).getNameArtist());

        // The listener is replaced on every bind, so the captured position matches the row as it
        // is shown now, not the row the recycled view held before.
        vh.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder aBuilder = new AlertDialog.Builder(mContext);
                aBuilder.setMessage("Delete This Music ?");
                aBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                aBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // positionInAlbum holds the index of the song playing in this list, and
                        // that song is refused with a toast instead of being removed.
                        if (ConstantIMusic.positionInAlbum == position) {
                            ToastUtil.showToast(mContext, "This Music Is Playing , try again later !");
                        } else {
                            // Removing a song before the playing one moves every later index down
                            // by one, so the playing index is decremented to keep pointing at the
                            // same song. For example, if song 5 is playing and song 2 is deleted,
                            // the playing song is now at 4. Deleting a song after it needs no
                            // change.
                            if (position < ConstantIMusic.positionInAlbum) {
                                mListSongs.remove(position);
                                // The whole shortened list is written back after each removal.
                                SharedPreferencesUtil.setListFavorites(mListSongs);
                                ConstantIMusic.positionInAlbum = ConstantIMusic.positionInAlbum - 1;
                                notifyDataSetChanged();
                            } else {
                                mListSongs.remove(position);
                                SharedPreferencesUtil.setListFavorites(mListSongs);
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        }
                    }
                });
                aBuilder.create().show();
            }
        });
        return vh.rootView;
    }

    /**
     * Finds the row's child views once per inflated row, so rebinding only sets text and the
     * listener.
     */
    private static class ViewHolder {
        public final RelativeLayout rootView;
        public final TextView tvNameSongListView;
        public final TextView tvNameSingerListView;
        public final ImageButton btn_delete;

        private ViewHolder(RelativeLayout rootView, TextView tvNameSongListView, TextView tvNameSingerListView,
                           ImageButton btn_delete) {
            this.rootView = rootView;
            this.tvNameSongListView = tvNameSongListView;
            this.tvNameSingerListView = tvNameSingerListView;
            this.btn_delete = btn_delete;
        }

        public static ViewHolder create(RelativeLayout rootView) {
            TextView tvNameSongListView = (TextView) rootView.findViewById(R.id.txt_item_name_song_frg);
            TextView tvNameSingerListView = (TextView) rootView.findViewById(R.id.txt_item_name_singer_frg);
            ImageButton btn_delete = (ImageButton) rootView.findViewById(R.id.btn_delete);
            return new ViewHolder(rootView, tvNameSongListView, tvNameSingerListView, btn_delete);
        }
    }

    /**
     * Scans from the top and returns the index of the first song whose name starts with s,
     * ignoring case, or -1 if none does or the list is empty. For example, with the names "beat",
     * "Blue" and "Cold" and s = "B", it returns 0. Every name must be non-empty, because charAt(0)
     * is read.
     */
    public int getPositionForSection(String s) {
        for (int i = 0; i < this.getCount(); i++) {
            String sortStr = getItem(i).getNameSong();
            String firstChar = sortStr.toUpperCase().charAt(0) + "";
            if (firstChar.equalsIgnoreCase(s)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        final GroupViewHolder vh;
        if (convertView == null) {
            View view = mInflater.inflate(R.layout.item_artist_layout, parent, false);
            vh = GroupViewHolder.create((RelativeLayout) view);
            view.setTag(vh);
        } else {
            vh = (GroupViewHolder) convertView.getTag();
        }
        // The header text is the upper-cased first character of this row's song name, passed
        // through ViLanguageUtil.getStrNotVi.
        SongsIMusicStruct song = getItem(position);
        String header = ViLanguageUtil.getStrNotVi((song.getNameSong().toUpperCase()).charAt(0));
        vh.txvItemGroupLtvContactsHeader.setText(header);
        return vh.rootView;
    }

    /**
     * Rows with equal ids share one header. The id comes from the name's first character through
     * getStrNotVi, and here that character is not upper-cased first.
     */
    @Override
    public String getHeaderId(int position) {
        String header = ViLanguageUtil.getStrNotVi(mListSongs.get(position).getNameSong().charAt(0));
        return header;
    }

    /**
     * Holds the header view's single text field and is reused through the tag the same way as
     * ViewHolder.
     */
    private static class GroupViewHolder {
        public final RelativeLayout rootView;
        public final TextView txvItemGroupLtvContactsHeader;

        private GroupViewHolder(RelativeLayout rootView, TextView txvItemGroupLtvContactsHeader) {
            this.rootView = rootView;
            this.txvItemGroupLtvContactsHeader = txvItemGroupLtvContactsHeader;
        }

        public static GroupViewHolder create(RelativeLayout rootView) {
            TextView txvItemGroupLtvContactsHeader = (TextView) rootView.findViewById(R.id.txt_name_artists);
            return new GroupViewHolder(rootView, txvItemGroupLtvContactsHeader);
        }
    }
}
