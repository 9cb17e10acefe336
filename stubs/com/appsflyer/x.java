// Stand-in: what this call does is not in the code; it does nothing here.
package com.appsflyer;

import android.app.Activity;

public class x {

    public static void a(Activity activity, int value) {
    }
}
