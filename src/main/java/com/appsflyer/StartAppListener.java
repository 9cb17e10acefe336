/*
 * Keeps the StartApp ad it was built for and shows that stored instance from onReceiveAd, leaving
 * the ad passed to the callback unused.
 */
package com.appsflyer;

import com.startapp.android.publish.adsCommon.AdEventListener;
import com.startapp.android.publish.adsCommon.StartAppAd;

/** Shows the ad once it has been received. */
class StartAppListener implements AdEventListener {

    private final StartAppAd startAppAd;

    StartAppListener(StartAppAd startAppAd) {
        this.startAppAd = startAppAd;
    }

    @Override
    public void onReceiveAd(StartAppAd ad) {
        startAppAd.showAd();
    }
}
