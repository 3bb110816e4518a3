// Stand-in for OneSignal's user manager: the OneSignal id ("" until a run or test hands one in) and the push subscription.
package com.onesignal.user.internal;

public class h_2 {
    public volatile String onesignalId = "";
    public final b_2 pushSubscription = new b_2();

    public String getOnesignalId() {
        return onesignalId;
    }

    public Object getPushSubscription() {
        return pushSubscription;
    }
}
