// Stand-in for Firebase Cloud Messaging's RemoteMessage: a run or test builds one with a title and body, or a data-only one; c() is its notification.
package com.google.firebase.messaging;

public class RemoteMessage {
    public final Notification notification;

    public RemoteMessage(String title, String body) {
        this.notification = new Notification(title, body);
    }

    /** A data-only message: it has no notification part. */
    public RemoteMessage() {
        this.notification = null;
    }

    /** The notification part, or null for a data-only message. */
    public Notification c() {
        return notification;
    }

    /** The message's notification part: t is the title, u the body. */
    public static class Notification {
        public final String t;
        public final String u;

        public Notification(String title, String body) {
            this.t = title;
            this.u = body;
        }
    }
}
