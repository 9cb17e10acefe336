/*
 * Drives the main activity through the Songs, Artists, Albums and Genres tabs over a small fake
 * library, checking each shown list's rows and where taps and the control button lead. A second
 * test installs no songs and checks that every tab's list is empty.
 */
package entertainment.mediaplayer.applemusicios;

import static entertainment.mediaplayer.applemusicios.MainIMusicActivityTest.assertTab;
import static entertainment.mediaplayer.applemusicios.MainIMusicActivityTest.click;
import static entertainment.mediaplayer.applemusicios.MainIMusicActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Adapter;
import android.widget.ListView;

import entertainment.mediaplayer.applemusicios.fragments.ImusicListsongFromArtistsFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainAlbumsFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainArtistsFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainSongsFragment;
import entertainment.mediaplayer.applemusicios.screensapplemusic.MainIMusicActivity;
import entertainment.mediaplayer.applemusicios.structdata.SongsIMusicStruct;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTabsTest {

    private MainIMusicActivity activity;

    /**
     * Finds the list of whichever fragment is shown, since each list layout uses the lsv_list id.
     */
    private ListView list() {
        return (ListView) activity.findViewById(R.id.lsv_list);
    }

    /** The rows of the shown list: a song as "name/artist", anything else as its text. */
    private List<String> rows() {
        Adapter adapter = list().getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            rows.add(item instanceof SongsIMusicStruct
                    ? ((SongsIMusicStruct) item).getNameSong() + "/" + ((SongsIMusicStruct) item).getNameArtist() : item.toString());
        }
        return rows;
    }

    private void tapRow(int position) {
        list().performItemClick(null, position, position);
        // Idling the main looper lets the fragment change a tap triggers finish before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabListsTheLibraryAndItsTapsLeadWhereTheActivitySays() {
        // Two Adele songs share genre Pop but have different albums: 21 with id 7 and 25 with id
        // 9.
        FakeMedia.install(new String[]{"Someone Like You", "Adele", "21", "7", "Pop"},
                new String[]{"Hello", "Adele", "25", "9", "Pop"},
                new String[]{"Yesterday", "Beatles", "Help", "4", "Rock"});
        activity = Robolectric.setupActivity(MainIMusicActivity.class);
        // The activity opens on the songs list, sorted by title.
        assertEquals(List.of("Hello/Adele", "Someone Like You/Adele", "Yesterday/Beatles"), rows());

        click(activity, R.id.rdb_artists);
        assertEquals(List.of("Adele", "Beatles"), rows());
        // Row 1 is Beatles, so only Yesterday should be listed.
        tapRow(1);
        assertTrue(shown(activity) instanceof ImusicListsongFromArtistsFragment);
        assertEquals(List.of("Yesterday/Beatles"), rows());
        // The control button reads Back here and returns to artists; pressed again it reads
        // Albums.
        click(activity, R.id.btn_control);
        assertTrue(shown(activity) instanceof ImusicMainArtistsFragment);
        click(activity, R.id.btn_control);
        assertTab(activity, R.id.rdb_albums);
        assertTrue(shown(activity) instanceof ImusicMainAlbumsFragment);

        // Albums sort by name; row 1 is 25, whose id 9 selects Hello.
        assertEquals(List.of("21", "25", "Help"), rows());
        tapRow(1);
        assertEquals(List.of("Hello/Adele"), rows());
        click(activity, R.id.btn_control);
        assertTrue(shown(activity) instanceof ImusicMainAlbumsFragment);
        // From albums the control button reads All Songs and switches to the Songs tab.
        click(activity, R.id.btn_control);
        assertTab(activity, R.id.rdb_songs);
        assertTrue(shown(activity) instanceof ImusicMainSongsFragment);

        click(activity, R.id.rdb_genres);
        assertEquals(List.of("Pop", "Rock"), rows());
        // Tapping Pop still shows all three songs, since genre taps carry no filter.
        tapRow(0);
        assertTab(activity, R.id.rdb_songs);
        assertEquals(3, rows().size());
    }

    @Test
    public void anEmptyLibraryLeavesEveryListEmpty() {
        // With no songs, every table and subquery in FakeMedia is empty.
        FakeMedia.install();
        activity = Robolectric.setupActivity(MainIMusicActivity.class);
        // Songs first: a tap on the tab already shown keeps its list.
        for (int tab : new int[]{R.id.rdb_songs, R.id.rdb_artists, R.id.rdb_albums, R.id.rdb_genres, R.id.rdb_playlist}) {
            click(activity, tab);
            // The Playlist tab is empty too, as no favorites are stored in this test.
            assertEquals(0, list().getAdapter().getCount());
        }
    }
}
