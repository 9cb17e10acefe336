/*
 * Builds the Songs tab as a bare ListView of every library song, since a null selection and null
 * arguments leave MediaStoreUtil's query unfiltered.
 */
package entertainment.mediaplayer.applemusicios.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import entertainment.mediaplayer.applemusicios.R;
import entertainment.mediaplayer.applemusicios.adaptersproimusic.SongFromArtistAdapters;
import entertainment.mediaplayer.applemusicios.querydata.MediaStoreUtil;

/**
 * The Songs tab: every song of the device, name and artist a row.
 */
public class ImusicMainSongsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView lsvSongs = (ListView) inflater.inflate(R.layout.fragment_list, container, false);
        // Rows come back ordered by title: Hello, Someone Like You, Yesterday for the test
        // library.
        lsvSongs.setAdapter(new SongFromArtistAdapters(getActivity(), MediaStoreUtil.getSongs(getActivity(), null, null)));
        return lsvSongs;
    }
}
