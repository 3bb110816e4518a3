// Stand-in for the measurement SDK's consent settings: compile-only.
package measurement;

import android.os.Bundle;

import java.util.Map;

public class ConsentSettings {
    public int source;

    public ConsentSettings(Map statuses, int source) {
        this.source = source;
    }

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage, int source) {
        this.source = source;
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        return new ConsentSettings(null, null, source);
    }

    public static boolean canOverride(int source, int current) {
        return false;
    }

    public boolean isSet() {
        return false;
    }

    public boolean isAnalyticsStorageGranted() {
        return false;
    }

    public boolean isGranted(ConsentType type) {
        return false;
    }
}
