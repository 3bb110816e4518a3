// Stand-in for OneSignal's SDK object: initWithContext(context, appId) and the user it holds.
package com.onesignal.internal;

import android.content.Context;

import com.onesignal.user.internal.UserManager;

public class OneSignalImp {
    public Context context;
    public String appId;
    public final UserManager user = new UserManager();

    /**
     * Only stores both values; OneSignal's own initWithContext also initializes the SDK.
     */
    public void initWithContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
