// Stand-in for the measurement SDK's preferences: compile-only.
package measurement;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.kl1;

public class MeasurementPreferences extends MeasurementComponent {
    public SharedPreferences sharedPreferences;
    public kl1 firstOpenTime;
    public kl1 sessionId;
    public StringPreference adPersonalization;
    public StringPreference consentSignal;
    public StringPreference appInstanceId;
    public StringPreference featureRollouts;
    public BooleanPreference startupComplete;
    public BundlePreference defaultEventParameters;

    public ConsentSettings getConsentSettings() {
        return null;
    }

    public DmaConsentSettings getDmaConsentSettings() {
        return null;
    }

    public boolean canApplySource(int source) {
        return false;
    }

    public void setDeferredCollection(boolean deferred) {
    }

    public SharedPreferences getPreferences() {
        return null;
    }

    public SharedPreferences getDefaultPreferences() {
        return null;
    }

    public Boolean getMeasurementEnabled() {
        return null;
    }

    public void storeMeasurementEnabled(Boolean enabled) {
    }

    public SparseArray getTriggerTimestamps() {
        return null;
    }

    public void saveTriggerTimestamps(SparseArray timestamps) {
    }

    public boolean isSessionExpired(long now) {
        return false;
    }

    public static class BooleanPreference {
        public void set(boolean value) {
        }
    }

    public static class BundlePreference {
        public Bundle getBundle() {
            return null;
        }
    }
}
