package com.appsflyer;

/**
 * Receives per-placement ad events; AdConfig reports its failures through onError.
 */
public interface AdsListener {
    void onDismissed(String placementId);

    void onError(String placementId, String message);

    void onLoaded(String placementId);
}
