// Stand-in for the async HTTP client: httpClient its client settings, httpContext its request context, threadPool the executor
// running its requests, isUrlEncodingEnabled whether URLs are re-encoded before sending, log its log.
package com.loopj.android.http;

import android.util.Log;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncHttpClient {
    public static final LogHandler log = new LogHandler();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public final DefaultHttpClient httpClient = new DefaultHttpClient();
    public final HttpContext httpContext = new HttpContext();
    public final ExecutorService threadPool = POOL;
    public boolean isUrlEncodingEnabled = true;

    /** The client's log: logWithThrowable(priority, tag, message, error). */
    public static class LogHandler {
        public void logWithThrowable(int priority, String tag, String message, Throwable error) {
            Log.println(priority, tag, message + "\n" + Log.getStackTraceString(error));
        }
    }
}
