/*
 * Keeps the interstitial it is attached to, because onAdLoaded receives no ad, and shows that
 * stored instance the moment loading finishes.
 */
package com.appsflyer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/** Shows the interstitial once it has loaded. */
class GoogleAdListener extends AdListener {

    private final InterstitialAd interstitialAd;

    GoogleAdListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        interstitialAd.show();
    }
}
