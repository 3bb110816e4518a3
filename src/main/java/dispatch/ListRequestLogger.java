package dispatch;

import android.util.Log;

import callback.RequestCallback;

import java.io.IOException;

/**
 * Follows a background list request. Kind 15: the city list of the edit-job screen, which loads
 * behind the form without progress UI.
 */
public final class ListRequestLogger implements RequestCallback {
    public final int kind;
    public final Object target;

    public ListRequestLogger(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onStart() {
        // Only logs; no progress UI is shown for this background list.
        Log.d("ListRequestLogger", "loading list " + kind);
    }

    /**
     * Nothing to hide, since onStart showed nothing.
     */
    @Override
    public void onDismiss() {
    }

    @Override
    public void onError(IOException exception) {
        // Failures are only printed; nothing is shown to the user.
        exception.printStackTrace();
    }
}
