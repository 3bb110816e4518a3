// Stand-in for the messaging SDK's token fetch job (kind 15): asks FirebaseMessaging for the token and completes the task source with it.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenFetchRunnable implements Runnable {
    public final FirebaseMessaging messaging;
    public final int kind;
    public final TaskCompletionSource source;

    public TokenFetchRunnable(FirebaseMessaging messaging, int kind, TaskCompletionSource source) {
        this.messaging = messaging;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(messaging.blockingGetToken());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
