// Stand-in for Facebook's ad SDK (not served here): told when an interstitial has loaded.
package com.facebook.ads;

public interface InterstitialAdListener {

    void onAdLoaded(Ad ad);
}
