/*
 * Lists album names from the MediaStore albums table in simple text rows and collects each album's
 * id alongside. A row tap hands that id to the host activity to open the album's songs; the
 * button, relabeled All Songs, asks the activity for the full song list.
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

import java.util.ArrayList;
import java.util.List;

/**
 * The Albums tab: the device's albums; a tap opens that album's songs, the button all the songs.
 */
public class ImusicMainAlbumsFragment extends Fragment {

    private OnFragmentAlbumListener mListener;
    private OnFragmentAlbumToALLSongListener mToAllSongListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = (OnFragmentAlbumListener) activity;
        // Both fields hold the same host activity, which must implement both interfaces or
        // attaching fails with ClassCastException.
        mToAllSongListener = (OnFragmentAlbumToALLSongListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_control, container, false);
        Button btnAllSongs = (Button) view.findViewById(R.id.btn_control);
        btnAllSongs.setText("All Songs");
        btnAllSongs.setOnClickListener(v -> mToAllSongListener.onFragmentAlbumToALLSongInteraction());
        // getColumn fills this list as it reads, in the same order as the names, so
        // albumIds.get(position) is the tapped album's id.
        final List<Long> albumIds = new ArrayList<>();
        ListView lsvAlbums = (ListView) view.findViewById(R.id.lsv_list);
        lsvAlbums.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.item_artist_layout, R.id.txt_name_artists,
                MediaStoreUtil.getColumn(getActivity(), MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, MediaStore.Audio.Albums.ALBUM, albumIds)));
        // The id, not the name, is passed on, so two albums both named "Greatest Hits" still open
        // their own songs.
        lsvAlbums.setOnItemClickListener((parent, row, position, id) -> mListener.onFragmentAlbumInteraction(albumIds.get(position)));
        return view;
    }

    public interface OnFragmentAlbumListener {
        void onFragmentAlbumInteraction(long id);
    }

    public interface OnFragmentAlbumToALLSongListener {
        void onFragmentAlbumToALLSongInteraction();
    }
}
