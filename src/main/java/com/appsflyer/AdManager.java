package com.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * One placement's interstitial. Its config names a primary and a fallback network, and gives each
 * network's ad id under the network's name; the fallback serves when the primary has no id.
 */
class AdManager {

    private JSONObject config;
    private AdsListener adListener;
    private String placementId;

    AdManager(JSONObject config, Context context, AdsListener adListener) {
        setConfig(config, context);
        setAdListener(adListener);
    }

    void setConfig(JSONObject config, Context context) {
        this.config = config;
    }

    void setAdListener(AdsListener adListener) {
        this.adListener = adListener;
    }

    void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    String getPrimaryNetwork() {
        return JsonUtils.getString(config, EncodedStrings.decode(EncodedStrings.PRIMARY_KEY), "");
    }

    String getFallbackNetwork() {
        return JsonUtils.getString(config, EncodedStrings.decode(EncodedStrings.FALLBACK_KEY), "");
    }

    void loadAds(Activity activity) {
        showAds(activity, getPrimaryNetwork(), getFallbackNetwork());
    }

    // The networks' listeners show an interstitial as soon as it has loaded.
    void showAds(Activity activity, String primary, String fallback) {
        String network = TextUtils.isEmpty(JsonUtils.getString(config, primary, "")) ? fallback : primary;
        String adId = JsonUtils.getString(config, network, "");
        if (TextUtils.isEmpty(adId)) {
            if (adListener != null) {
                adListener.onError(placementId, "No ad network for " + placementId);
            }
            return;
        }
        AdConfig.loadInterstitial(network, adId, activity);
        if (adListener != null) {
            adListener.onLoaded(placementId);
        }
    }
}
