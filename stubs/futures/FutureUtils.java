// Stand-in for Guava's Futures.getDone: compile-only.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    /**
     * Always returns null, while Guava returns the done future's value or throws.
     */
    public static Object getDone(Future future) throws ExecutionException {
        return null;
    }
}
