package com.appsflyer;

/**
 * The ad library's keys and names. Their encoded values are withheld from this source, as is
 * AdConfig's string table, so each stands empty and decode hands its argument back as it is.
 */
final class EncodedStrings {

    static final String APPS_NODE = "";
    static final String ADS_KEY = "";
    static final String PLACEMENT_KEY = "";
    static final String START_AT_KEY = "";
    static final String INTERVAL_KEY = "";
    static final String COUNT_KEY_PREFIX = "";
    static final String STARTAPP_KEY = "";
    static final String APP_ID_KEY = "";
    static final String NETWORK_ADMOB = "";
    static final String NETWORK_STARTAPP = "";
    static final String NETWORK_FACEBOOK = "";
    static final String PRIMARY_KEY = "";
    static final String FALLBACK_KEY = "";

    static String decode(String encoded) {
        return encoded;
    }
}
