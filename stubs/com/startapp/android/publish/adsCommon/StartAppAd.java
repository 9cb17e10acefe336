// Stand-in for StartApp's ad SDK (not served here): no ad network is reached; a load completes
// at once and nothing is shown.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        listener.onReceiveAd(this);
    }

    public void showAd() {
    }

    public static void onBackPressed(Activity activity) {
    }
}
