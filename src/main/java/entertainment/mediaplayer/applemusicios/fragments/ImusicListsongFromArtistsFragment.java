/*
 * Shows the songs of one artist or one album, chosen by a category kept in the fragment arguments.
 * The factories store the filter value under a caller-chosen key and that key under ARG_KEY;
 * onCreateView follows that indirection, picks the ARTIST or ALBUM_ID column and filters
 * MediaStoreUtil's query with it. Back passes the category to the host activity, which returns to
 * the matching tab.
 */
package entertainment.mediaplayer.applemusicios.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import entertainment.mediaplayer.applemusicios.R;
import entertainment.mediaplayer.applemusicios.adaptersproimusic.SongFromArtistAdapters;
import entertainment.mediaplayer.applemusicios.querydata.MediaStoreUtil;

/**
 * The songs of one artist (category 1) or of one album (category 3); Back returns to that tab.
 */
public class ImusicListsongFromArtistsFragment extends Fragment {

    private static final String ARG_KEY = "ARG_KEY";
    private static final String ARG_CATEGORY = "ARG_CATEGORY";

    private OnFragmentListSongFromArtistsListener mListener;

    /** The artist's songs; the name is kept in the arguments under key. */
    public static ImusicListsongFromArtistsFragment newInstanceArtist(String key, String artist) {
        return newInstance(key, artist, 1);
    }

    /** The album's songs; the id is kept in the arguments under key. */
    public static ImusicListsongFromArtistsFragment newInstanceAlbum(String key, long albumId) {
        // The id is stored as text because selection arguments are strings: album 42 is kept as
        // "42".
        return newInstance(key, String.valueOf(albumId), 3);
    }

    private static ImusicListsongFromArtistsFragment newInstance(String key, String value, int category) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        // With key "artist" and value "Beatles" the bundle holds ARG_KEY to "artist" and "artist"
        // to "Beatles"; the key must differ from ARG_KEY and ARG_CATEGORY, whose entries share
        // this bundle.
        args.putString(key, value);
        args.putInt(ARG_CATEGORY, category);
        ImusicListsongFromArtistsFragment fragment = new ImusicListsongFromArtistsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = (OnFragmentListSongFromArtistsListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int category = getArguments().getInt(ARG_CATEGORY);
        // Any category other than 1 filters by ALBUM_ID, so 3 and any unexpected number both mean
        // album.
        String column = category == 1 ? MediaStore.Audio.Media.ARTIST : MediaStore.Audio.Media.ALBUM_ID;
        String value = getArguments().getString(getArguments().getString(ARG_KEY));
        View view = inflater.inflate(R.layout.fragment_list_control, container, false);
        Button btnBack = (Button) view.findViewById(R.id.btn_control);
        btnBack.setText("Back");
        btnBack.setOnClickListener(v -> mListener.onFragmentListSongFromArtistsInteraction(category));
        ListView lsvSongs = (ListView) view.findViewById(R.id.lsv_list);
        // The value is bound to the ? placeholder, so an artist name containing quotes matches
        // literally instead of breaking the selection.
        lsvSongs.setAdapter(new SongFromArtistAdapters(getActivity(),
                MediaStoreUtil.getSongs(getActivity(), column + "=?", new String[]{value})));
        return view;
    }

    public interface OnFragmentListSongFromArtistsListener {
        void onFragmentListSongFromArtistsInteraction(int category);
    }
}
