// Stand-in for StartApp's ad SDK (not served here): told when an ad has been received.
package com.startapp.android.publish.adsCommon;

public interface AdEventListener {

    void onReceiveAd(StartAppAd ad);
}
