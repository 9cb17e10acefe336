// Stand-in for Google's ad SDK (not served here): no ad network is reached; a load completes at
// once, when the listener is set, and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        setAdListener(adListener);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
        if (loaded && listener != null) {
            listener.onAdLoaded();
        }
    }

    public void show() {
    }
}
