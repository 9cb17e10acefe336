package com.appsflyer;

import android.app.Activity;

/** Runs AdConfig.loadAndShowAds again once the config it lacked has been fetched. */
class LoadAndShowFallback implements ConfigCallback {

    private final String placementId;
    private final Activity activity;

    LoadAndShowFallback(String placementId, Activity activity) {
        this.placementId = placementId;
        this.activity = activity;
    }

    @Override
    public void onConfigLoaded() {
        AdConfig.loadAndShowAds(placementId, activity);
    }
}
