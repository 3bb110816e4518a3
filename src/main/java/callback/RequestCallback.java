package callback;

import java.io.IOException;

/**
 * Follows the life of an HttpRequest on the main thread (progress UI): onStart before it is sent,
 * onError when the connection failed, and onDismiss once it is over either way.
 */
public interface RequestCallback {

    void onStart();

    void onDismiss();

    /**
     * Called for connection failures only; onDismiss still follows.
     */
    void onError(IOException exception);
}
