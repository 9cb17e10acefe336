/*
 * Builds the add screen from the shared list layout: the button, relabeled Done, reports to the
 * host activity, and the list shows every device song from MediaStoreUtil. A row tap reads the
 * stored favorites from SharedPreferencesUtil, appends the tapped song, writes the whole list back
 * and confirms with a toast.
 */
package entertainment.mediaplayer.applemusicios.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import entertainment.mediaplayer.applemusicios.R;
import entertainment.mediaplayer.applemusicios.adaptersproimusic.SongFromArtistAdapters;
import entertainment.mediaplayer.applemusicios.querydata.MediaStoreUtil;
import entertainment.mediaplayer.applemusicios.querydata.SharedPreferencesUtil;
import entertainment.mediaplayer.applemusicios.structdata.SongsIMusicStruct;
import entertainment.mediaplayer.applemusicios.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The add screen: the device's songs; a tap adds one to the favorites, Done returns to the Playlist.
 */
public class ImusicAddFavoritesFragment extends Fragment {

    private OnFragmentAddFavoritesInteractionListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener; otherwise this cast throws
        // ClassCastException while the fragment attaches.
        mListener = (OnFragmentAddFavoritesInteractionListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_control, container, false);
        Button btnDone = (Button) view.findViewById(R.id.btn_control);
        btnDone.setText("Done");
        btnDone.setOnClickListener(v -> mListener.onFragmentAddFavoritesInteraction());
        // One list backs both the adapter and the click handler, so a tapped position indexes the
        // same song that row shows.
        final List<SongsIMusicStruct> songs = MediaStoreUtil.getSongs(getActivity(), null, null);
        ListView lsvSongs = (ListView) view.findViewById(R.id.lsv_list);
        lsvSongs.setAdapter(new SongFromArtistAdapters(getActivity(), songs));
        lsvSongs.setOnItemClickListener((parent, row, position, id) -> {
            // Each tap rereads storage, so earlier taps are kept; nothing checks for duplicates,
            // so tapping one song twice stores it twice.
            ArrayList<SongsIMusicStruct> favorites = SharedPreferencesUtil.getListFavorites();
            favorites.add(songs.get(position));
            SharedPreferencesUtil.setListFavorites(favorites);
            ToastUtil.showToast(getActivity(), "Added to Playlist");
        });
        return view;
    }

    public interface OnFragmentAddFavoritesInteractionListener {
        void onFragmentAddFavoritesInteraction();
    }
}
