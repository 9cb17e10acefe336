/*
 * Lists artist names from the MediaStore artists table in simple text rows. A row tap hands the
 * artist name to the host activity, which opens that artist's songs; the button, relabeled Albums,
 * asks the activity to switch tabs.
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
import android.widget.Button;
import android.widget.ListView;

import entertainment.mediaplayer.applemusicios.R;
import entertainment.mediaplayer.applemusicios.querydata.MediaStoreUtil;

import java.util.List;

/**
 * The Artists tab: the device's artists; a tap opens that artist's songs, the button the Albums tab.
 */
public class ImusicMainArtistsFragment extends Fragment {

    private OnFragmentArtistsListener mListener;
    private OnFragmentArtistsToAlbumListener mToAlbumListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = (OnFragmentArtistsListener) activity;
        // Both fields hold the same host activity, which must implement both interfaces or this
        // cast throws ClassCastException.
        mToAlbumListener = (OnFragmentArtistsToAlbumListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_control, container, false);
        Button btnAlbums = (Button) view.findViewById(R.id.btn_control);
        btnAlbums.setText("Albums");
        btnAlbums.setOnClickListener(v -> mToAlbumListener.onFragmentArtistsToAlbumInteraction());
        // No id list is collected: the name itself is the value the song list later matches
        // against the ARTIST column.
        final List<String> artists = MediaStoreUtil.getColumn(getActivity(),
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, MediaStore.Audio.Artists.ARTIST, null);
        ListView lsvArtists = (ListView) view.findViewById(R.id.lsv_list);
        lsvArtists.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_artist_layout, R.id.txt_name_artists, artists));
        // artists.get(position) gives the tapped row's name because the adapter shows this same
        // list in this order.
        lsvArtists.setOnItemClickListener((parent, row, position, id) -> mListener.onFragmentArtistsInteraction(artists.get(position)));
        return view;
    }

    public interface OnFragmentArtistsListener {
        void onFragmentArtistsInteraction(String uri);
    }

    public interface OnFragmentArtistsToAlbumListener {
        void onFragmentArtistsToAlbumInteraction();
    }
}
