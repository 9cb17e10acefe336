/*
 * Shows the stored favorites in a sticky-header list backed by SongFavoritesAdapters. The list is
 * reread from SharedPreferencesUtil each time the view is built, so songs added on the add screen
 * appear on return, then sorted by the accent-free upper-case first letter that ViLanguageUtil
 * gives.
 */
package entertainment.mediaplayer.applemusicios.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import entertainment.mediaplayer.applemusicios.R;
import entertainment.mediaplayer.applemusicios.adaptersproimusic.SongFavoritesAdapters;
import entertainment.mediaplayer.applemusicios.querydata.SharedPreferencesUtil;
import entertainment.mediaplayer.applemusicios.structdata.SongsIMusicStruct;
import entertainment.mediaplayer.applemusicios.utils.ViLanguageUtil;

import java.util.ArrayList;
import java.util.Collections;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The Playlist tab: the saved favorites sorted under one header per first letter; the button opens
 * the add screen.
 */
public class ImusicMainPlaylistFragment extends Fragment {

    private OnFragmentFavoritesInteractionListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener the button calls through mListener; other
        // hosts fail this cast.
        mListener = (OnFragmentFavoritesInteractionListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_playlist, container, false);
        view.findViewById(R.id.btn_control).setOnClickListener(v -> mListener.onFragmentFavoritesInteraction());
        // Collections.sort is stable and only first letters are compared, so "anh" stored before
        // "Ánh" stays before it under the shared A header.
        ArrayList<SongsIMusicStruct> favorites = SharedPreferencesUtil.getListFavorites();
        // Sorted by header letter, so each letter's songs stand together under one header.
        Collections.sort(favorites, (a, b) -> ViLanguageUtil.getStrNotVi(a.getNameSong().charAt(0))
                .compareTo(ViLanguageUtil.getStrNotVi(b.getNameSong().charAt(0))));
        StickyListHeadersListView lsvFavorites = (StickyListHeadersListView) view.findViewById(R.id.lsv_list);
        // The adapter gets the sorted list; the new order is not written back to storage.
        lsvFavorites.setAdapter(new SongFavoritesAdapters(getActivity(), favorites));
        return view;
    }

    public interface OnFragmentFavoritesInteractionListener {
        void onFragmentFavoritesInteraction();
    }
}
