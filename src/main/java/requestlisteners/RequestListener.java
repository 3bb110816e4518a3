package requestlisteners;

import android.util.Log;

/**
 * Upload progress of an HttpRequest body, reported on the main thread. Kind 0 logs it.
 */
public final class RequestListener {
    public final int kind;

    public RequestListener(int kind) {
        this.kind = kind;
    }

    public void onProgress(long bytesSent, long totalBytes) {
        // Every kind, 0 or not, takes the default branch and only logs the counts.
        switch (kind) {
            default:
                Log.d("RequestListener", "uploaded " + bytesSent + " / " + totalBytes);
                break;
        }
    }
}
