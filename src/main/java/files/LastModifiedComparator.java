package files;

import java.io.File;
import java.util.Comparator;

/**
 * Orderings used by the app's own lists. Kind 3: files of LocalStorageProvider, most recently
 * modified first.
 */
public final class LastModifiedComparator implements Comparator<Object> {
    public final int kind;
    public final Object target;

    public LastModifiedComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            default:
                // b before a gives newest first; every kind sorts this way, so both items must be
                // Files.
                return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
        }
    }
}
