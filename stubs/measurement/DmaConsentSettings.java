// Stand-in for the measurement SDK's DMA consent settings: compile-only.
package measurement;

import android.os.Bundle;

import java.util.Map;

public class DmaConsentSettings {
    public int source;
    public String serialized;

    public DmaConsentSettings(Map statuses, int source, Boolean personalization, String cps) {
        this.source = source;
    }

    public DmaConsentSettings(int source, Boolean adUserData, Boolean personalization, String cps) {
        this.source = source;
    }

    public static DmaConsentSettings fromBundle(int source, Bundle bundle) {
        return new DmaConsentSettings(source, null, null, null);
    }

    public static Boolean readAdPersonalization(Bundle bundle) {
        return null;
    }

    public boolean isSet() {
        return false;
    }
}
