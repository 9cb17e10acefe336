package com.appsflyer;

/** Told once a fetched ads config has been saved. */
interface ConfigCallback {

    void onConfigLoaded();
}
