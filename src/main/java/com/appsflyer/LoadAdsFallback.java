package com.appsflyer;

import android.app.Activity;

/** Runs AdConfig.loadAds again once the config it lacked has been fetched. */
class LoadAdsFallback implements ConfigCallback {

    private final String placementId;
    private final Activity activity;

    LoadAdsFallback(String placementId, Activity activity) {
        this.placementId = placementId;
        this.activity = activity;
    }

    @Override
    public void onConfigLoaded() {
        AdConfig.loadAds(placementId, activity);
    }
}
