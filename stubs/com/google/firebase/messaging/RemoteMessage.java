// Stand-in for Firebase Cloud Messaging's RemoteMessage: a run or test builds one with a title and body, or a data-only one; getNotification() is its notification.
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
    public Notification getNotification() {
        return notification;
    }

    /** The message's notification part: title and body. */
    public static class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
