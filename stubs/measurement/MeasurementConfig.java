// Stand-in for the measurement SDK's config: compile-only.
package measurement;

public class MeasurementConfig {
    public String debugApp;
    public ConfigSource configSource;

    public boolean isEnabled(String appId, Flag flag) {
        return false;
    }

    public ConsentStatus getConsentStatus(String key) {
        return null;
    }

    public Boolean getBoolean(String key) {
        return null;
    }

    public boolean hasDeferredCollectionSetting() {
        return false;
    }

    public boolean skipsManifestCheck() {
        return false;
    }
}
