// Stand-in for the Firebase client: no Firebase server can be reached here, so every request is
// answered as failed, with the address that was asked for.
package com.firebase.client;

import android.content.Context;

public class Firebase {

    private final String url;

    public Firebase(String url) {
        this.url = url;
    }

    public static void setAndroidContext(Context context) {
    }

    public Firebase child(String path) {
        return new Firebase(url + "/" + path);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onCancelled(new FirebaseError("No server answers at " + url));
    }
}
