// Stand-in for the async HTTP client's request runnable: performs the GET on the client's executor and hands the reply to the handler.
package com.loopj.android.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

public class AsyncHttpRequest implements Runnable {
    public final DefaultHttpClient client;
    public final HttpContext context;
    public final HttpGet request;
    public final AsyncHttpResponseHandler handler;

    public AsyncHttpRequest(DefaultHttpClient client, HttpContext context, HttpGet request, AsyncHttpResponseHandler handler) {
        this.client = client;
        this.context = context;
        this.request = request;
        this.handler = handler;
    }

    @Override
    public void run() {
        int status = 0;
        Header[] headers = new Header[0];
        byte[] body = null;
        // The real request reports start and finish to its handler, checks for cancellation and
        // retries failed attempts through the client's retry handler. This stub makes one attempt
        // over HttpURLConnection and does neither.
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(client.connectTimeout);
            connection.setReadTimeout(client.readTimeout);
            for (Object header : request.headergroup.headers) {
                connection.setRequestProperty(((Header) header).name, ((Header) header).value);
            }
            status = connection.getResponseCode();
            ArrayList<Header> list = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() != null) {
                    for (String value : entry.getValue()) {
                        list.add(new Header(entry.getKey(), value));
                    }
                }
            }
            headers = list.toArray(new Header[0]);
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            body = in == null ? new byte[0] : readAll(in);
            connection.disconnect();
        } catch (IOException e) {
            final int code = status;
            final Header[] replyHeaders = headers;
            final byte[] replyBody = body;
            handler.deliver(() -> handler.onFailure(code, replyHeaders, replyBody, e));
            return;
        }
        final int code = status;
        final Header[] replyHeaders = headers;
        final byte[] replyBody = body;
        if (code >= 200 && code < 300) {
            handler.deliver(() -> handler.onSuccess(replyBody));
        } else {
            handler.deliver(() -> handler.onFailure(code, replyHeaders, replyBody, new IOException("HTTP " + code)));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
