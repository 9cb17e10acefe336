/*
 * Checks, under Robolectric, MainIMusicActivity's five radio-button tabs, each of which puts its
 * own fragment into one content container. It also checks the rating dialog that back opens, and
 * launchMarket's fallback from the store app to the web page to a toast. The static helpers shown
 * and click are also imported by PlaylistTest. click idles the main looper after each click, so
 * posted work such as a fragment transaction has run before anything is asserted.
 */
package entertainment.mediaplayer.applemusicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.RadioButton;

import entertainment.mediaplayer.applemusicios.fragments.ImusicMainAlbumsFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainArtistsFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainGenresFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainPlaylistFragment;
import entertainment.mediaplayer.applemusicios.fragments.ImusicMainSongsFragment;
import entertainment.mediaplayer.applemusicios.screensapplemusic.MainIMusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainIMusicActivityTest {

    /**
     * Kept in the same order as the fragment classes in the tab loop below, index for index.
     */
    static final int[] TABS = {R.id.rdb_playlist, R.id.rdb_artists, R.id.rdb_songs, R.id.rdb_albums, R.id.rdb_genres};
    /**
     * The checked tab's text must be this pink and every other tab's this grey; parsed to int so
     * it compares with getCurrentTextColor.
     */
    static final int PINK = Color.parseColor("#ee2085");
    static final int GREY = Color.parseColor("#929292");

    /**
     * Null until a fragment has been placed in the content container.
     */
    static Fragment shown(MainIMusicActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frl_activity_feather_fragmentContent);
    }

    static void click(MainIMusicActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Passes only when the given tab is the one checked, pink tab and every other tab is unchecked
     * and grey.
     */
    static void assertTab(MainIMusicActivity activity, int checked) {
        for (int id : TABS) {
            RadioButton tab = (RadioButton) activity.findViewById(id);
            assertEquals(id == checked, tab.isChecked());
            assertEquals(id == checked ? PINK : GREY, tab.getCurrentTextColor());
        }
    }

    @Test
    public void startsOnSongsAndEachTabShowsItsOwnFragment() {
        // Installed before the activity starts, this single media entry is why the Songs list
        // counts exactly one row.
        FakeMedia.install(new String[]{"Hello", "Adele", "25", "1", "Pop"});
        MainIMusicActivity activity = Robolectric.setupActivity(MainIMusicActivity.class);
        assertTab(activity, R.id.rdb_songs);
        assertTrue(shown(activity) instanceof ImusicMainSongsFragment);
        assertEquals(1, ((ListView) activity.findViewById(R.id.lsv_list)).getAdapter().getCount());

        Class<?>[] fragments = {ImusicMainPlaylistFragment.class, ImusicMainArtistsFragment.class,
                ImusicMainSongsFragment.class, ImusicMainAlbumsFragment.class, ImusicMainGenresFragment.class};
        Fragment[] first = new Fragment[TABS.length];
        // The first round records the fragment each tab shows; the second asserts the very same
        // instance comes back, so switching tabs must reuse fragments, not create new ones.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < TABS.length; i++) {
                click(activity, TABS[i]);
                assertTab(activity, TABS[i]);
                assertTrue(fragments[i].isInstance(shown(activity)));
                if (round == 1) {
                    assertSame(first[i], shown(activity));
                }
                first[i] = shown(activity);
            }
        }
    }

    @Test
    public void backOpensTheRatingDialogWhoseChoicesRateOrExit() {
        MainIMusicActivity activity = Robolectric.setupActivity(MainIMusicActivity.class);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Back only opens the dialog; the activity keeps running until a choice is made.
        assertTrue(!activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // By default Robolectric records started activities without resolving them, so the market
        // address, tried first, is what the positive button starts here.
        assertEquals("market://details?id=entertainment.mediaplayer.applemusicios",
                shadowOf(activity).getNextStartedActivity().getData().toString());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchMarketFallsBackToTheWebPageThenToAToast() {
        MainIMusicActivity activity = Robolectric.setupActivity(MainIMusicActivity.class);
        // With checking on, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException, which pushes launchMarket down its fallbacks.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.launchMarket();
        // Neither address resolves yet, so the toast is the last resort and no activity is
        // started.
        assertEquals("unable to find market app", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Registering the web address alone makes it the target, since the market one still fails.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        activity.launchMarket();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());

        Uri market = Uri.parse("market://details?id=" + activity.getPackageName());
        // With both resolvable, the market address is chosen, so launchMarket tries it first.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), new ResolveInfo());
        activity.launchMarket();
        assertEquals(market, shadowOf(activity).getNextStartedActivity().getData());
    }
}
