// Stand-in for OneSignal's user manager: the OneSignal id ("" until a run or test hands one in) and the push subscription.
package com.onesignal.user.internal;

public class UserManager {
    public volatile String onesignalId = "";
    public final PushSubscription pushSubscription = new PushSubscription();

    public String getOnesignalId() {
        return onesignalId;
    }

    public Object getPushSubscription() {
        return pushSubscription;
    }
}
