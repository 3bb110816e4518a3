// Stand-in for OneSignal's SDK object: initWithContext(context, appId) and the user it holds.
package com.onesignal.internal;

import android.content.Context;

import com.onesignal.user.internal.h_2;

public class c_2 {
    public Context context;
    public String appId;
    public final h_2 user = new h_2();

    public void initWithContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
