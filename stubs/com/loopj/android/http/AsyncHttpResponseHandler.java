// Stand-in for the async HTTP client's response handler: replies are delivered on the looper of the thread that made it
// (useSynchronousMode when that thread has none, usePoolThread = deliver on the pool thread); onSuccess(body) on success, onFailure(...) on failure.
package com.loopj.android.http;

import android.os.Handler;
import android.os.Looper;

import cz.msebera.android.httpclient.Header;

/**
 * Unlike loopj, onSuccess here gets only the body, not the status or headers.
 */
public abstract class AsyncHttpResponseHandler {
    public boolean useSynchronousMode;
    public boolean usePoolThread;
    public final Handler handler;

    public AsyncHttpResponseHandler() {
        Looper looper = Looper.myLooper();
        this.useSynchronousMode = looper == null;
        this.handler = looper == null ? null : new Handler(looper);
    }

    /** Failure: the status (0 when no reply), the reply's headers and body, and the error. */
    public abstract void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error);

    /** Success: the reply's body. */
    public abstract void onSuccess(byte[] responseBody);

    final void deliver(Runnable runnable) {
        if (useSynchronousMode || usePoolThread || handler == null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
