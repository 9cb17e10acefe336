/*
 * Carries a placement id and its activity into a Runnable, so AdConfig.showAds for that placement
 * can be queued and run later by whatever executes it.
 */
package com.appsflyer;

import android.app.Activity;

/** Shows a placement's ads from the UI thread. */
class UiRunnable implements Runnable {

    private final Activity activity;
    private final String placementId;

    UiRunnable(Activity activity, String placementId) {
        this.activity = activity;
        this.placementId = placementId;
    }

    @Override
    public void run() {
        AdConfig.showAds(placementId, activity);
    }
}
