/*
 * Decides per placement whether to load or show interstitial ads, driven by a JSON config kept
 * Base64-encoded in shared preferences and fetched once from Firebase under the app's package name
 * when absent. loadAds and loadAndShowAds find the placement's start and interval, bump a stored
 * per-placement counter, and let checkFrequency decide whether an AdManager runs. loadAds keeps
 * one AdManager per placement in adSessions so a later showAds can display what was loaded. Errors
 * go to the static adListener, so setAdListener must be called before loading for them to be seen.
 */
package com.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.facebook.ads.AdSettings;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    /**
     * Shared by every call in this class; while null, placement and frequency errors are silently
     * dropped.
     */
    private static AdsListener adListener;
    public static boolean enabled;
    /**
     * Filled by the static block below; index 0 names the preferences file and index 6 is the key
     * of the stored config.
     */
    private static final String[] strings;

    // Decodes the obfuscated string table.
    static {
        // Seven slots, one per decoded chunk; each chunk's length is read from the character just
        // before it.
        String[] decoded = new String[7];
        int encodedLength = "".length();
        String encoded = "";
        char chunkLength = '\0';
        int index = 0;
        int position = -1;
        outer:
        while (true) {
            int start = position + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            int slot = index;
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                for (int j = 0; charCount > j; j++) {
                    char ch = chars[j];
                    int mask;
                    // The XOR mask repeats every seven characters, chosen by the character's
                    // position within its chunk.
                    switch (j % 7) {
                        case 0:
                            mask = 52;
                            break;
                        case 1:
                            mask = 57;
                            break;
                        case 2:
                            mask = 28;
                            break;
                        case 3:
                            mask = 29;
                            break;
                        case 4:
                            mask = 20;
                            break;
                        case 5:
                            mask = 101;
                            break;
                        default:
                            mask = 41;
                            break;
                    }
                    chars[j] = (char) (mask ^ ch);
                }
                String value = new String(chars).intern();
                int next;
                switch (pass) {
                    case 0:
                        index = slot + 1;
                        decoded[slot] = value;
                        next = start + chunkLength;
                        if (next < encodedLength) {
                            chunkLength = encoded.charAt(next);
                            break;
                        }
                        // Publishes the table and creates adSessions only after the last chunk, so
                        // both are ready before any static method runs.
                        strings = decoded;
                        adSessions = new ArrayList<>();
                        break outer;
                    default:
                        index = slot + 1;
                        decoded[slot] = value;
                        position = start + chunkLength;
                        if (position < encodedLength) {
                            chunkLength = encoded.charAt(position);
                            continue outer;
                        }
                        encoded = "";
                        encodedLength = "".length();
                        chunkLength = '\0';
                        next = -1;
                        break;
                }
                start = next + 1;
                chunk = encoded.substring(start, start + chunkLength);
                slot = index;
                pass = 0;
            }
        }
    }
    
    public static void runOnUiThread(Activity activity, String placementId) {
        // Posts a UiRunnable built for this activity and placement to the activity's main thread.
        activity.runOnUiThread(new UiRunnable(activity, placementId));
    }

    public static void fetchConfig(Context context, ConfigCallback callback) {
        System.out.println(strings[1]);
        // Firebase needs the Android context set before a reference is built.
        Firebase.setAndroidContext(context);
        // Reads the app's node once; the listener stores the result and then calls back, so the
        // callback runs after the config is saved.
        new Firebase(FirebaseUrls.BASE_URL).child(EncodedStrings.decode(EncodedStrings.APPS_NODE)).child(context.getPackageName().replace("", "")).addListenerForSingleValueEvent(new ConfigListener(callback, context));
    }

    public static void addTestDevice(String id) {
        // Passes straight through to the Facebook Audience Network settings.
        AdSettings.addTestDevice(id);
    }

    public static void loadInterstitial(String network, String adId, Context context) {
        // Does nothing when the network or ad id is empty or the network name matches none of the
        // three known ones; names are compared without regard to case.
        if (!TextUtils.isEmpty(network)) {
            if (network.equalsIgnoreCase(EncodedStrings.decode(EncodedStrings.NETWORK_ADMOB))) {
                if (!TextUtils.isEmpty(adId)) {
                    InterstitialAd interstitialAd = new InterstitialAd(context);
                    interstitialAd.setAdUnitId(adId);
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                    interstitialAd.setAdListener(new GoogleAdListener(interstitialAd));
                }
            } else if (network.equalsIgnoreCase(EncodedStrings.decode(EncodedStrings.NETWORK_STARTAPP))) {
                if (!TextUtils.isEmpty(adId)) {
                    // StartApp must be initialised with the app id before its ad is created.
                    StartAppSDK.init(context, adId, true);
                    StartAppAd startAppAd = new StartAppAd(context);
                    startAppAd.loadAd(new StartAppListener(startAppAd));
                }
            } else if (network.equalsIgnoreCase(EncodedStrings.decode(EncodedStrings.NETWORK_FACEBOOK)) && !TextUtils.isEmpty(adId)) {
                com.facebook.ads.InterstitialAd facebookAd = new com.facebook.ads.InterstitialAd(context, adId);
                facebookAd.setAdListener(new FacebookAdListener(facebookAd));
                facebookAd.loadAd();
            }
        }
    }

    // True once the stored count reaches startCount, then on every interval-th count after it.
    private static boolean checkFrequency(String placementId, int startCount, int interval, Context context) {
        boolean shouldShow = false;
        // A zero start or interval, as left when the placement is missing, always means no ad.
        if (!(startCount == 0 || interval == 0)) {
            int count = context.getSharedPreferences(strings[0], Context.MODE_PRIVATE).getInt(EncodedStrings.decode(EncodedStrings.COUNT_KEY_PREFIX) + placementId, 0);
            // For example, with start 3 and interval 2, counts 3, 5 and 7 pass, while 1, 2, 4 and
            // 6 do not.
            if (count >= startCount && (count == startCount || (count - startCount) % interval == 0)) {
                shouldShow = true;
            }
        }
        return shouldShow;
    }

    public static void loadAds(String placementId, Activity mActivity) {
        JSONObject adsObject = null;
        JSONObject placementObject = null;
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences(strings[0], Context.MODE_PRIVATE);
        try {
            String encodedConfig = sharedPreferences.getString(strings[6], "");
            // With no stored config, fetches it and hands off to a callback for this placement,
            // returning without touching the counter.
            if (TextUtils.isEmpty(encodedConfig)) {
                fetchConfig(mActivity, new LoadAdsFallback(placementId, mActivity));
                return;
            }
            // Same Base64 flags ConfigListener used to store it, so the text decodes back to the
            // saved JSON.
            String config = new String(Base64.decode(encodedConfig.getBytes(), Base64.CRLF));
            if (JsonUtils.isValidJson(config)) {
                JSONObject root = new JSONObject(config);
                if (root.has(EncodedStrings.decode(EncodedStrings.ADS_KEY))) {
                    adsObject = (JSONObject) root.get(EncodedStrings.decode(EncodedStrings.ADS_KEY));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            adsObject = null;
        }
        if (adsObject != null) {
            int startCount = 0;
            int interval = 0;
            boolean placementFound = false;
            try {
                // The loop keeps going after a match, so if two keys differ only by case the last
                // one seen wins.
                Iterator<String> adsIter = adsObject.keys();
                while (adsIter.hasNext()) {
                    String key = adsIter.next();
                    if (adsObject.get(key) instanceof JSONObject) {
                        JSONObject object = (JSONObject) adsObject.get(key);
                        if (key.equalsIgnoreCase(placementId)) {
                            placementFound = true;
                            placementObject = object;
                            // Start and interval default to 1 when absent, so a placement without
                            // them shows on every call.
                            startCount = JsonUtils.getInt(object, EncodedStrings.decode(EncodedStrings.START_AT_KEY), 1);
                            interval = JsonUtils.getInt(object, EncodedStrings.decode(EncodedStrings.INTERVAL_KEY), 1);
                            // Writes the matched key into the placement object so AdManager
                            // receives the placement name with its config.
                            placementObject.put(EncodedStrings.decode(EncodedStrings.PLACEMENT_KEY), key);
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Processing continues after this error; start and interval remain 0, so
            // checkFrequency also fails and the skip error below is reported too.
            if (!placementFound && adListener != null) {
                adListener.onError(placementId, strings[5] + placementId + strings[3]);
            }
            // The counter rises before the check, so the first call sees 1 and, with default start
            // 1, loads immediately.
            int count = sharedPreferences.getInt(EncodedStrings.decode(EncodedStrings.COUNT_KEY_PREFIX) + placementId, 0) + 1;
            // commit writes synchronously, so checkFrequency, which reads the counter again from
            // preferences, sees the new value.
            sharedPreferences.edit().putInt(EncodedStrings.decode(EncodedStrings.COUNT_KEY_PREFIX) + placementId, count).commit();
            if (checkFrequency(placementId, startCount, interval, mActivity)) {
                boolean exists = false;
                int adCount = 0;
                // Stops at the first session for this placement and reuses its AdManager with the
                // freshest config and listener.
                while (!exists && adCount < adSessions.size()) {
                    if (adSessions.get(adCount).getPlacementId().equalsIgnoreCase(placementId)) {
                        exists = true;
                        adSessions.get(adCount).getAdManager().setConfig(placementObject, mActivity);
                        adSessions.get(adCount).getAdManager().setAdListener(adListener);
                        adSessions.get(adCount).getAdManager().loadAds(mActivity);
                    }
                    adCount++;
                }
                // Only here are sessions added, so loadAds keeps at most one per placement id.
                if (!exists) {
                    AdManager adManager = new AdManager(placementObject, mActivity, adListener);
                    adManager.setPlacementId(placementId);
                    adManager.loadAds(mActivity);
                    adSessions.add(new AdSession(adManager, placementId));
                }
            } else if (adListener != null) {
                adListener.onError(placementId, strings[2] + placementId);
            }
        }
    }


    static ArrayList<AdSession> adSessions;

    public static void loadAndShowAds(String placementId, Activity mActivity) {
        // Same lookup and counting as loadAds, but the AdManager is used once to show ads directly
        // and is never stored in adSessions.
        JSONObject adsObject = null;
        JSONObject placementObject = null;
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences(strings[0], Context.MODE_PRIVATE);
        try {
            String encodedConfig = sharedPreferences.getString(strings[6], "");
            if (TextUtils.isEmpty(encodedConfig)) {
                // Missing config: fetch it and let the show-variant callback resume for this
                // placement.
                fetchConfig(mActivity, new LoadAndShowFallback(placementId, mActivity));
                return;
            }
            String config = new String(Base64.decode(encodedConfig.getBytes(), Base64.CRLF));
            if (JsonUtils.isValidJson(config)) {
                JSONObject root = new JSONObject(config);
                if (root.has(EncodedStrings.decode(EncodedStrings.ADS_KEY))) {
                    adsObject = (JSONObject) root.get(EncodedStrings.decode(EncodedStrings.ADS_KEY));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            adsObject = null;
        }
        if (adsObject != null) {
            int startCount = 0;
            int interval = 0;
            boolean placementFound = false;
            try {
                Iterator<String> adsIter = adsObject.keys();
                while (adsIter.hasNext()) {
                    String key = adsIter.next();
                    if (adsObject.get(key) instanceof JSONObject) {
                        JSONObject object = (JSONObject) adsObject.get(key);
                        if (key.equalsIgnoreCase(placementId)) {
                            placementFound = true;
                            placementObject = object;
                            startCount = JsonUtils.getInt(object, EncodedStrings.decode(EncodedStrings.START_AT_KEY), 1);
                            interval = JsonUtils.getInt(object, EncodedStrings.decode(EncodedStrings.INTERVAL_KEY), 1);
                            placementObject.put(EncodedStrings.decode(EncodedStrings.PLACEMENT_KEY), key);
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            if (!placementFound && adListener != null) {
                adListener.onError(placementId, strings[5] + placementId + strings[3]);
            }
            int count = sharedPreferences.getInt(EncodedStrings.decode(EncodedStrings.COUNT_KEY_PREFIX) + placementId, 0) + 1;
            sharedPreferences.edit().putInt(EncodedStrings.decode(EncodedStrings.COUNT_KEY_PREFIX) + placementId, count).commit();
            if (checkFrequency(placementId, startCount, interval, mActivity)) {
                // A fresh manager every time; no loaded ad from loadAds is reused.
                AdManager adManager = new AdManager(placementObject, mActivity, adListener);
                adManager.setPlacementId(placementId);
                // Shows using the manager's primary network, with its fallback network as the
                // second choice.
                adManager.showAds(mActivity, adManager.getPrimaryNetwork(), adManager.getFallbackNetwork());
            } else if (adListener != null) {
                adListener.onError(placementId, strings[4] + placementId);
            }
        }
    }

    public static void onBackPress(Activity activity) {
        // Reads the stored config with no fetch; if none is stored or it is not valid JSON,
        // nothing happens.
        String config = new String(Base64.decode(activity.getSharedPreferences(strings[0], Context.MODE_PRIVATE).getString(strings[6], "").getBytes(), Base64.CRLF));
        try {
            if (JsonUtils.isValidJson(config)) {
                // A missing StartApp object throws JSONException, which the catch below absorbs,
                // so back presses work without that section.
                String appid = JsonUtils.getString(new JSONObject(config).getJSONObject(EncodedStrings.decode(EncodedStrings.STARTAPP_KEY)), EncodedStrings.decode(EncodedStrings.APP_ID_KEY), "");
                if (!TextUtils.isEmpty(appid)) {
                    // Initialises StartApp with the config's app id before forwarding the back
                    // press to it.
                    StartAppSDK.init(activity, appid);
                    StartAppAd.onBackPressed(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAdListener(AdsListener adsListener) {
        // Replaces the listener for every placement; sessions that already exist get the new one
        // on their next loadAds.
        adListener = adsListener;
    }

    /**
     * Only shows ads loaded earlier by loadAds; it never fetches config and never increments the
     * counter, so it tests the count left by the last load.
     */
    public static void showAds(String placementId, Activity mActivity) {
        JSONObject adsObject = null;
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences(strings[0], Context.MODE_PRIVATE);
        try {
            String config = new String(Base64.decode(sharedPreferences.getString(strings[6], "").getBytes(), Base64.CRLF));
            if (JsonUtils.isValidJson(config)) {
                JSONObject root = new JSONObject(config);
                if (root.has(EncodedStrings.decode(EncodedStrings.ADS_KEY))) {
                    adsObject = (JSONObject) root.get(EncodedStrings.decode(EncodedStrings.ADS_KEY));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int startCount = 0;
        int interval = 0;
        try {
            // With no stored ads section adsObject is null; the resulting exception is caught,
            // start and interval stay 0, and nothing is shown.
            Iterator<String> adsIter = adsObject.keys();
            while (adsIter.hasNext()) {
                String key = adsIter.next();
                if (adsObject.get(key) instanceof JSONObject) {
                    JSONObject object = (JSONObject) adsObject.get(key);
                    if (key.equalsIgnoreCase(placementId)) {
                        startCount = JsonUtils.getInt(object, EncodedStrings.decode(EncodedStrings.START_AT_KEY), 1);
                        interval = JsonUtils.getInt(object, EncodedStrings.decode(EncodedStrings.INTERVAL_KEY), 1);
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (checkFrequency(placementId, startCount, interval, mActivity)) {
            // Shows through every session whose id matches without regard to case; loadAds keeps
            // one per placement.
            for (int i = 0; i < adSessions.size(); i++) {
                if (adSessions.get(i).getPlacementId().equalsIgnoreCase(placementId)) {
                    adSessions.get(i).getAdManager().showAds(mActivity, adSessions.get(i).getAdManager().getPrimaryNetwork(), adSessions.get(i).getAdManager().getFallbackNetwork());
                }
            }
        }
    }

    // Saves a fetched config where loadAds and loadAndShowAds read it, then runs the callback.
    static class ConfigListener implements ValueEventListener {
        private final ConfigCallback callback;
        private final Context context;

        ConfigListener(ConfigCallback callback, Context context) {
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            // The snapshot value is cast to a Map and turned into JSON text before storage.
            String config = new JSONObject((Map) snapshot.getValue()).toString();
            // Stored with the same preferences file, key and Base64 flags that every reader here
            // decodes with.
            context.getSharedPreferences(strings[0], Context.MODE_PRIVATE).edit().putString(strings[6], Base64.encodeToString(config.getBytes(), Base64.CRLF)).commit();
            // Called only after commit finishes, so the callback's reload can find the config.
            callback.onConfigLoaded();
        }

        @Override
        public void onCancelled(FirebaseError error) {
            // On failure the callback is never run, so the pending load or show does not happen.
            System.out.println(error.getMessage());
        }
    }
}
