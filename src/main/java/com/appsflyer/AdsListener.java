package com.appsflyer;

public interface AdsListener {
    void onDismissed(String str);

    void onError(String str, String str2);

    void onLoaded(String str);
}
