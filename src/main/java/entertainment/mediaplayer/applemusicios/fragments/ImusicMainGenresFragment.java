/*
 * Lists genre names from the MediaStore genres table, with the inflated ListView itself as the
 * fragment's whole view, since this layout has no button. Any row tap only notifies the host
 * activity.
 */
package entertainment.mediaplayer.applemusicios.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import entertainment.mediaplayer.applemusicios.R;
import entertainment.mediaplayer.applemusicios.querydata.MediaStoreUtil;

/**
 * The Genres tab: the device's genres; a tap goes on to the Songs tab.
 */
public class ImusicMainGenresFragment extends Fragment {

    private OnFragmentGenresToSongListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = (OnFragmentGenresToSongListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView lsvGenres = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        // Ids are not collected because no tap needs them.
        lsvGenres.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_artist_layout, R.id.txt_name_artists,
                MediaStoreUtil.getColumn(getActivity(), MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, MediaStore.Audio.Genres.NAME, null)));
        // The position is not passed on, so every genre row leads to the same unfiltered Songs
        // tab; tapping Pop or Rock shows all songs alike.
        lsvGenres.setOnItemClickListener((parent, view, position, id) -> mListener.onFragmentGenresToSongInteraction());
        return lsvGenres;
    }

    public interface OnFragmentGenresToSongListener {
        void onFragmentGenresToSongInteraction();
    }
}
