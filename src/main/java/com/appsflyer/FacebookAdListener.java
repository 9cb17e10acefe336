/*
 * Keeps the one Facebook interstitial it was built for and calls show on it from onAdLoaded, so
 * the ad is displayed as soon as its load succeeds.
 */
package com.appsflyer;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Shows the interstitial once it has loaded. */
class FacebookAdListener implements InterstitialAdListener {

    private final InterstitialAd interstitialAd;

    FacebookAdListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }
}
