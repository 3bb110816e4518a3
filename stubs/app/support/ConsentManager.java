// Stand-in for the measurement SDK's consent/event recorder: compile-only.
package app.support;

import android.os.Bundle;

public class ConsentManager {
    public void recordEvent(String origin, String name, Bundle params, boolean hasCustomOrigin, boolean checkConsent, long timestamp) {
        throw new UnsupportedOperationException();
    }
}
