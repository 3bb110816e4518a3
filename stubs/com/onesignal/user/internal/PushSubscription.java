// Stand-in for OneSignal's push subscription: token and opted-in flag, as a run or test hands them in.
package com.onesignal.user.internal;

public class PushSubscription extends Subscription {
    public volatile String token = "";
    public volatile boolean optedIn;

    public String getToken() {
        return token;
    }

    public boolean getOptedIn() {
        return optedIn;
    }
}
