// Stand-in for OneSignal's notification received event: a run or test builds one around a notification.
package com.onesignal.notifications.internal;

import db.k_2;

public class h_2 implements k_2 {
    public final e_2 notification;

    public h_2(e_2 notification) {
        this.notification = notification;
    }

    @Override
    public Object getNotification() {
        return notification;
    }
}
