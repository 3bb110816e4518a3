/*
 * Performs HTTP calls with HttpURLConnection in two ways. execute() runs the onStart callbacks on
 * the main looper, sends the request on a pooled background thread with retries only for failed
 * connects, then hands the outcome to deliver() back on the main looper. fetch() and get() block
 * the calling thread and return the body or null. Both paths share perform(), which builds the URL
 * or body from the params, headers and files added beforehand, so those must be set before either
 * call.
 */
package network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callback.RequestCallback;
import callbacks.UploadCallback;
import request.RequestOption;
import requestlisteners.RequestListener;
import retry.RetryPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP call to the job server. The caller sets method, timeout and the form fields/files, the
 * progress callbacks (dispatcher, uploadCallback, requestListener) and the reply handler, then
 * calls execute(): the call runs on a background thread and every callback is delivered on the
 * main looper. Form fields go url-encoded, or as multipart/form-data when files are attached.
 */
public class HttpRequest {

    private static final String TAG = "HttpRequest";
    /**
     * A cached pool starts threads on demand and reuses idle ones. Its daemon threads do not by
     * themselves hold the JVM open.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "HttpRequest");
        thread.setDaemon(true);
        return thread;
    });

    public final String url;
    public String method = "GET";
    /**
     * In milliseconds; perform() applies it to both the connect timeout and the read timeout.
     */
    public int timeout = 30000;
    /**
     * When this is null, execute() makes a single attempt; otherwise it makes up to maxRetries + 1
     * attempts.
     */
    public RetryPolicy retryPolicy;
    public RequestOption option;
    public RequestCallback dispatcher;
    public UploadCallback uploadCallback;
    public RequestListener requestListener;
    public ApiCallback responseHandler;
    public final ArrayList<Param> params = new ArrayList<>();
    public final ArrayList<Param> headers = new ArrayList<>();
    public final ArrayList<FilePart> files = new ArrayList<>();

    /** A form field or header. */
    public static final class Param {
        public final String name;
        public final String value;

        public Param(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    /** A file sent under a multipart field name. */
    public static final class FilePart {
        public final File file;
        public final String name;

        public FilePart(File file, String name) {
            this.file = file;
            this.name = name;
        }
    }

    public HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest create(String url) {
        return new HttpRequest(url);
    }

    public HttpRequest addParam(String name, String value) {
        // A null value is stored as "", so the encoder and the multipart body never receive a null
        // value.
        params.add(new Param(name, value == null ? "" : value));
        return this;
    }

    public HttpRequest addIntParam(String name, int value) {
        return addParam(name, String.valueOf(value));
    }

    public HttpRequest addHeader(String name, String value) {
        headers.add(new Param(name, value));
        return this;
    }

    public HttpRequest addFile(File file, String name) {
        files.add(new FilePart(file, name));
        return this;
    }

    /** Sends the request off the main thread; the callbacks run on the main looper. */
    public void execute() {
        // Created here so that the start, progress and result callbacks can all be posted to the
        // main looper.
        final Handler main = new Handler(Looper.getMainLooper());
        Runnable start = () -> {
            if (dispatcher != null) {
                dispatcher.onStart();
            }
            if (uploadCallback != null) {
                uploadCallback.onStart();
            }
            if (responseHandler != null) {
                responseHandler.onStart();
            }
            EXECUTOR.execute(() -> {
                // Negative maxRetries count as 0. With maxRetries 2 the loop tries up to three
                // times, and a ConnectException on the third try ends the loop with failure set.
                int attempts = retryPolicy == null ? 0 : Math.max(0, retryPolicy.maxRetries);
                Response response = null;
                IOException failure = null;
                for (int attempt = 0; attempt <= attempts; attempt++) {
                    try {
                        response = perform(main);
                        // Clearing failure matters when an earlier attempt failed to connect and
                        // this one succeeded.
                        failure = null;
                        break;
                    } catch (ConnectException e) {
                        // only a call that never reached the server is sent again
                        failure = e;
                        // There is no sleep after the last attempt, since no retry follows it. An
                        // interrupt during the sleep stops retrying and keeps the thread's
                        // interrupt flag set.
                        if (attempt < attempts && retryPolicy.backoffMs > 0) {
                            try {
                                Thread.sleep(retryPolicy.backoffMs);
                            } catch (InterruptedException interrupted) {
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    } catch (IOException e) {
                        // Any other I/O error, such as a timeout, is reported at once without a
                        // retry.
                        failure = e;
                        break;
                    }
                }
                final Response result = response;
                final IOException error = failure;
                main.post(() -> deliver(result, error));
            });
        };
        // On the main thread the onStart callbacks run before execute() returns. From other
        // threads they run later, and the background work starts only after them.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            main.post(start);
        }
    }

    private void deliver(Response response, IOException error) {
        try {
            // A call counts as failed when it threw, returned nothing, or answered 400 or more.
            // code is 0 when there is no response, and a new IOException carries "HTTP 404" or "no
            // response".
            if (error != null || response == null || response.code >= 400) {
                int code = response == null ? 0 : response.code;
                IOException e = error != null ? error : new IOException(response == null ? "no response" : "HTTP " + code);
                Log.e(TAG, "request to " + url + " failed: " + e);
                if (dispatcher != null) {
                    dispatcher.onError(e);
                }
                if (uploadCallback != null) {
                    uploadCallback.onError(e);
                }
                if (responseHandler != null) {
                    responseHandler.onFailure(code, response == null ? null : response.body, e);
                }
            } else if (responseHandler != null) {
                JSONObject json = null;
                try {
                    json = new JSONObject(response.body);
                } catch (JSONException e) {
                    // A body that is not JSON, including the empty body from a missing stream,
                    // goes to onFailure with the real status code, and onSuccess is skipped.
                    responseHandler.onFailure(response.code, response.body, e);
                }
                if (json != null) {
                    try {
                        responseHandler.onSuccess(json);
                    } catch (JSONException e) {
                        // A JSONException from onSuccess, such as a missing key in the reply, is
                        // only logged, and the finally block still runs.
                        Log.e(TAG, "reply of " + url + " not as expected", e);
                    }
                }
            }
        } finally {
            // Runs on every outcome, in this order: onFinish, then uploadCallback.onDismiss, then
            // dispatcher.onDismiss, so progress UI closes after the handler is done.
            if (responseHandler != null) {
                responseHandler.onFinish();
            }
            if (uploadCallback != null) {
                uploadCallback.onDismiss();
            }
            if (dispatcher != null) {
                dispatcher.onDismiss();
            }
        }
    }

    /** Status code and body text of a finished call. */
    public static final class Response {
        public final int code;
        public final String body;

        Response(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private boolean isMultipart() {
        // Attached files force multipart, and the option can also ask for it when there are no
        // files.
        return !files.isEmpty() || (option != null && option.isMultipart());
    }

    private String encodedParams() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Param param : params) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Form encoding in UTF-8: a field named user email with the value a&b becomes
            // user+email=a%26b.
            sb.append(URLEncoder.encode(param.name, "UTF-8")).append('=').append(URLEncoder.encode(param.value, "UTF-8"));
        }
        return sb.toString();
    }

    private Response perform(Handler main) throws IOException {
        String target = url;
        // Only methods other than GET, DELETE and HEAD send a body. For those three the params go
        // into the query string, so url x?a=1 with param b=2 becomes x?a=1&b=2.
        boolean hasBody = !"GET".equals(method) && !"DELETE".equals(method) && !"HEAD".equals(method);
        if (!hasBody && !params.isEmpty()) {
            target = url + (url.contains("?") ? "&" : "?") + encodedParams();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoInput(true);
            for (Param header : headers) {
                connection.setRequestProperty(header.name, header.value);
            }
            if (hasBody) {
                byte[] body;
                if (isMultipart()) {
                    // A random boundary is unlikely to appear inside field values or file bytes.
                    String boundary = "----findjobs" + UUID.randomUUID().toString().replace("-", "");
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    body = multipartBody(boundary);
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    body = encodedParams().getBytes("UTF-8");
                }
                connection.setDoOutput(true);
                // Fixed-length mode needs the full size up front, which is why the whole body is
                // built in memory before writing.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                try {
                    int chunk = 8192;
                    for (int offset = 0; offset < body.length; offset += chunk) {
                        int length = Math.min(chunk, body.length - offset);
                        out.write(body, offset, length);
                        // Progress is reported after each 8192-byte chunk, so a 20000-byte body
                        // reports 8192, 16384 and 20000 of 20000.
                        reportProgress(main, offset + length, body.length);
                    }
                } finally {
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            // A status of 400 or more is read from the error stream, which can be null, and a
            // missing stream yields an empty body.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Response(code, in == null ? "" : readAll(in));
        } finally {
            // Disconnects on every path, including exceptions thrown while writing or reading.
            connection.disconnect();
        }
    }

    private void reportProgress(Handler main, final long sent, final long total) {
        final RequestListener listener = requestListener;
        if (listener != null) {
            main.post(() -> listener.onProgress(sent, total));
        }
    }

    private byte[] multipartBody(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Param param : params) {
            // Fields come first, then files, and each part opens with the boundary line. The
            // closing boundary with a trailing -- ends the body.
            out.write(("--" + boundary + "\r\n").getBytes("UTF-8"));
            out.write(("Content-Disposition: form-data; name=\"" + param.name + "\"\r\n\r\n").getBytes("UTF-8"));
            out.write(param.value.getBytes("UTF-8"));
            out.write("\r\n".getBytes("UTF-8"));
        }
        for (FilePart part : files) {
            out.write(("--" + boundary + "\r\n").getBytes("UTF-8"));
            out.write(("Content-Disposition: form-data; name=\"" + part.name + "\"; filename=\"" + part.file.getName() + "\"\r\n").getBytes("UTF-8"));
            out.write(("Content-Type: " + contentType(part.file.getName()) + "\r\n\r\n").getBytes("UTF-8"));
            // Each file is read whole into memory and then closed by copy().
            copy(new FileInputStream(part.file), out);
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    private static String contentType(String name) {
        // Matched by extension, ignoring case, so CV.PDF gives application/pdf. Any other type
        // falls back to application/octet-stream.
        String lower = name.toLowerCase();
        if (lower.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        // The body is decoded as UTF-8 whatever charset the server names.
        return out.toString("UTF-8");
    }

    /** Copies the stream to its end into out, then closes it. */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Closes the input stream even when reading or writing fails; out stays open for the
            // caller.
            in.close();
        }
    }

    /**
     * Blocking GET for callers that are already off the main thread; the body, or null when the
     * server could not be reached or answered with an error.
     */
    public static String get(String url, int timeout) {
        HttpRequest request = create(url);
        request.timeout = timeout;
        return request.fetch();
    }

    /** Blocking call of this request with its method and form fields, as get() answers. */
    public String fetch() {
        try {
            Response response = perform(null);
            // Unlike execute(), this does not tell an HTTP error status apart from an unreachable
            // server: both give null.
            return response.code >= 400 ? null : response.body;
        } catch (IOException e) {
            Log.e(TAG, method + " " + url + " failed: " + e);
            return null;
        }
    }
}
