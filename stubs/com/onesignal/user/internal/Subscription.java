// Stand-in for OneSignal's subscription: its id ("" until a run or test hands one in).
package com.onesignal.user.internal;

public class Subscription {
    public volatile String id = "";

    public String getId() {
        return id;
    }
}
