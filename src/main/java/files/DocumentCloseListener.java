package files;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;

/**
 * Told on the main looper when a client closes a document it opened for writing.
 */
public final class DocumentCloseListener implements ParcelFileDescriptor.OnCloseListener {
    public final String documentId;

    public DocumentCloseListener(String documentId) {
        this.documentId = documentId;
    }

    @Override
    public void onClose(IOException e) {
        // e is null for a clean close; otherwise it says why the descriptor was closed.
        if (e != null) {
            Log.e("LocalStorageProvider", "document " + documentId + " closed with an error", e);
        } else {
            Log.i("LocalStorageProvider", "A file with id " + documentId + " has been closed");
        }
    }
}
