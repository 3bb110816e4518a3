// Stand-in for the messaging SDK's token fetch job (kind 15): asks FirebaseMessaging for the token and completes the task source with it.
package com.google.firebase.messaging;

import o5.i_2;

public final class TokenFetchRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final int kind;
    public final i_2 source;

    public TokenFetchRunnable(FirebaseMessaging messaging, int kind, i_2 source) {
        this.messaging = messaging;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.b(messaging.blockingGetToken());
        } catch (Exception e) {
            source.c(e);
        }
    }
}
