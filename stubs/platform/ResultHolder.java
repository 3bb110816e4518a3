// Stand-in for Play services' result holder: compile-only.
package platform;

import java.util.concurrent.atomic.AtomicReference;

public class ResultHolder {
    public AtomicReference result;
}
