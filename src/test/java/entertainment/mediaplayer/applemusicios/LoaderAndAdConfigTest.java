/*
 * Checks, under Robolectric, that ImusicLoadPhotoTaskDrawable shows a ProgressBar while it loads a
 * drawable, then shows it in an ImageView scaled to the screen. It also checks that every AdConfig
 * entry point returns without finishing the main activity. load runs one loader task by hand and
 * gives back the shown bitmap's size. The first test compares that size across screen sizes set
 * through qualifiers.
 */
package entertainment.mediaplayer.applemusicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.appsflyer.AdConfig;

import entertainment.mediaplayer.applemusicios.asynctaskproimusic.ImusicLoadPhotoTaskDrawable;
import entertainment.mediaplayer.applemusicios.screensapplemusic.MainIMusicActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoaderAndAdConfigTest {

    /** Loads the drawable on a screen of the given size; gives the bitmap shown, as "width x height". */
    private String load(String screen, int drawable) {
        RuntimeEnvironment.setQualifiers(screen);
        Application context = RuntimeEnvironment.getApplication();
        ImageView image = new ImageView(context);
        ProgressBar progress = new ProgressBar(context);
        List<Runnable> background = new ArrayList<>();
        // The list's add method serves as the executor, so the background work is held, not run,
        // and the views can be checked before loading ends.
        new ImusicLoadPhotoTaskDrawable(context, image, progress).executeOnExecutor(background::add, drawable);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, image.getVisibility());
        background.get(0).run();
        // Idling the main looper delivers the result the background work posted; only then are the
        // progress bar gone and the image visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, image.getVisibility());
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        return bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    /**
     * ic_delete is wider, so its 64 width is fitted to the 320 screen width: factor 5, height 28 ×
     * 5 = 140.
     */
    @Test
    public void theLoaderScalesABitmapByItsLongerSideToTheScreen() {
        // ic_delete is 64x28, ic_play 32x48.
        assertEquals("320x140", load("w320dp-h470dp", R.drawable.ic_delete));
        // ic_play is taller, so its 48 height goes to the 470 screen height: factor about 9.79,
        // width 32 × 9.79 ≈ 313.
        assertEquals("313x470", load("w320dp-h470dp", R.drawable.ic_play));
        // Scaling down follows the same rule: 64 to 16 is a quarter, so 28 becomes 7; next, 48 to
        // 24 halves 32 to 16.
        assertEquals("16x7", load("w16dp-h470dp", R.drawable.ic_delete));
        assertEquals("16x24", load("w320dp-h24dp", R.drawable.ic_play));
    }

    @Test
    public void theAdCallsReturnOnACleanInstallWithoutStoppingTheApp() {
        MainIMusicActivity activity = Robolectric.setupActivity(MainIMusicActivity.class);
        AdConfig.addTestDevice("test-device");
        AdConfig.loadAds("main_activity", activity);
        AdConfig.showAds("main_activity", activity);
        AdConfig.runOnUiThread(activity, "main_activity");
        AdConfig.loadInterstitial("network", "ad-id", activity);
        AdConfig.onBackPress(activity);
        // Idling first lets anything the calls posted run before the activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
