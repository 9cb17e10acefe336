package com.appsflyer;

/** A placement's AdManager, kept so that showAds can show what loadAds loaded. */
class AdSession {

    private final AdManager adManager;
    private final String placementId;

    AdSession(AdManager adManager, String placementId) {
        this.adManager = adManager;
        this.placementId = placementId;
    }

    AdManager getAdManager() {
        return adManager;
    }

    String getPlacementId() {
        return placementId;
    }
}
