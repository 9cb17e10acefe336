package com.appsflyer;

/** Where the ads config is fetched from: a config server on this machine. */
final class FirebaseUrls {

    static final String BASE_URL = "http://localhost:9000";
}
