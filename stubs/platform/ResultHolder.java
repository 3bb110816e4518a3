// Stand-in for Play services' result holder: compile-only, no job runs it.
package platform;

import java.util.concurrent.atomic.AtomicReference;

public class ResultHolder {
    public AtomicReference result;
}
