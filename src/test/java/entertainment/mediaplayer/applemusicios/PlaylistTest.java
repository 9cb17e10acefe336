/*
 * Checks, under Robolectric, the Playlist tab, which lists favorite songs kept by
 * SharedPreferencesUtil under letter headers. Songs picked from the Songs list between two clicks
 * on btn_control are added, survive a new activity, and are deleted through a dialog. The static
 * ConstantIMusic.positionInAlbum marks the playing favorite: deleting it is refused, and deleting
 * one before it lowers it. rows reads the screen and saved reads storage, so each test checks one
 * against the other.
 */
package entertainment.mediaplayer.applemusicios;

import static entertainment.mediaplayer.applemusicios.MainIMusicActivityTest.click;
import static entertainment.mediaplayer.applemusicios.MainIMusicActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import entertainment.mediaplayer.applemusicios.adaptersproimusic.SongFavoritesAdapters;
import entertainment.mediaplayer.applemusicios.constantproimusic.ConstantIMusic;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainPlaylistFragment;
import entertainment.mediaplayer.applemusicios.querydata.SharedPreferencesUtil;
import entertainment.mediaplayer.applemusicios.screensapplemusic.MainIMusicActivity;
import entertainment.mediaplayer.applemusicios.structdata.SongsIMusicStruct;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    private MainIMusicActivity activity;

    @After
    public void nothingPlays() {
        // positionInAlbum is static and outlives a test, so -1 is put back after each one.
        ConstantIMusic.positionInAlbum = -1;
    }

    private ListView list() {
        ListView list = (ListView) activity.findViewById(R.id.lsv_list);
        // Robolectric lays nothing out by itself; measuring and laying out at 480 by 2000 makes
        // the list create row children that getChildAt can reach.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** The shown favorites, each as its header (if it has one) and name: "A:Apple", "Ánh". */
    private List<String> rows() {
        ListView list = list();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            String song = ((TextView) row.findViewById(R.id.txt_item_name_song_frg)).getText().toString();
            TextView header = (TextView) row.findViewById(R.id.txt_name_artists);
            // Only a row that opens a letter group carries txt_name_artists; without it the row
            // stands under the header above.
            rows.add(header == null ? song : header.getText() + ":" + song);
        }
        return rows;
    }

    private List<String> saved() {
        List<String> names = new ArrayList<>();
        for (SongsIMusicStruct song : SharedPreferencesUtil.getListFavorites()) {
            names.add(song.getNameSong());
        }
        return names;
    }

    /**
     * Clicks the row's delete button, answers the dialog with the given button, then idles so the
     * outcome is on screen.
     */
    private void delete(int row, int button) {
        list().getChildAt(row).findViewById(R.id.btn_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A fresh activity on each call, so favorites seen afterwards must come from storage.
     */
    private void openPlaylist() {
        activity = Robolectric.setupActivity(MainIMusicActivity.class);
        click(activity, R.id.rdb_playlist);
    }

    @Test
    public void addedSongsShowUnderTheirLettersStayAfterARestartAndDeleteAsksFirst() {
        FakeMedia.install(new String[]{"Bolero", "Ravel", "Bolero", "1", "Classical"},
                new String[]{"Ánh Trăng", "Lan", "Moon", "2", "Pop"},
                new String[]{"Apple", "Fiona", "Tidal", "3", "Pop"});
        openPlaylist();
        assertEquals(List.of(), rows());
        click(activity, R.id.btn_control);
        // Added as Ánh Trăng, Bolero, Apple, they must show as Apple, Ánh Trăng, Bolero, with Ánh
        // Trăng under Apple's A header, not one of its own.
        for (int position : new int[]{1, 0, 2}) {
            ((ListView) activity.findViewById(R.id.lsv_list)).performItemClick(null, position, position);
        }
        click(activity, R.id.btn_control);
        assertTrue(shown(activity) instanceof ImusicMainPlaylistFragment);
        assertEquals(List.of("A:Apple", "Ánh Trăng", "B:Bolero"), rows());

        openPlaylist();
        assertEquals(List.of("A:Apple", "Ánh Trăng", "B:Bolero"), rows());
        delete(0, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(List.of("A:Apple", "Ánh Trăng", "B:Bolero"), rows());
        // Removing Apple leaves Ánh Trăng first in the A group, so the A header moves to it.
        delete(0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("A:Ánh Trăng", "B:Bolero"), rows());
        assertEquals(List.of("Ánh Trăng", "Bolero"), saved());
    }

    @Test
    public void thePlayingSongStaysAndARemovalBeforeItMovesItsIndex() {
        // An instance is made with an activity before the static setter below is called; the test
        // keeps that order.
        new SharedPreferencesUtil(Robolectric.setupActivity(MainIMusicActivity.class));
        ArrayList<SongsIMusicStruct> favorites = new ArrayList<>();
        for (String name : new String[]{"Apple", "Bolero", "Cello", "Drum"}) {
            favorites.add(new SongsIMusicStruct(name, "Someone"));
        }
        SharedPreferencesUtil.setListFavorites(favorites);
        openPlaylist();
        // Index 2 is Cello in Apple, Bolero, Cello, Drum.
        ConstantIMusic.positionInAlbum = 2;
        // Deleting the playing row is refused with a toast, and Cello stays.
        delete(2, AlertDialog.BUTTON_POSITIVE);
        assertEquals("This Music Is Playing , try again later !", ShadowToast.getTextOfLatestToast());
        // Drum comes after Cello, so removing it leaves the index at 2.
        delete(3, AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, ConstantIMusic.positionInAlbum);
        // Apple comes before Cello, so removing it shifts the index from 2 to 1, still Cello in
        // Bolero, Cello.
        delete(0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, ConstantIMusic.positionInAlbum);
        assertEquals(List.of("B:Bolero", "C:Cello"), rows());
        assertEquals(List.of("Bolero", "Cello"), saved());

        SongFavoritesAdapters adapter = new SongFavoritesAdapters(activity, SharedPreferencesUtil.getListFavorites());
        // Sections are looked up by letter: lowercase c still finds Cello at index 1, and A, with
        // no song left under it, gives -1.
        assertEquals(1, adapter.getPositionForSection("c"));
        assertEquals(-1, adapter.getPositionForSection("A"));
    }
}
