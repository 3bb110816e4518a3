package app.support;

import callback.RequestCallback;

/**
 * TaskDispatcher's progress callbacks around an HttpRequest: onStart, onDismiss and onError.
 */
public interface StartListener extends RequestCallback {
}
