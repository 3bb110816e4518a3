// Stand-in for the measurement SDK's event scion: compile-only.
package measurement;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.r4_2;

import java.util.Queue;

import session.SessionHelper;

public class ServiceEvents extends MeasurementComponent {
    public SharedPreferences.OnSharedPreferenceChangeListener tcfPreferenceListener;
    public ConsentChangeTask tcfChangeTask;
    public ConsentDispatcher consentDispatcher;
    public boolean registeringTrigger;
    public int triggerAttempts;
    public r4_2 eventInterceptor;

    public void applyConsent(ConsentSettings settings, long time, boolean override) {
    }

    public void setConsentSettings(ConsentSettings settings) {
    }

    public void applyDmaConsent(DmaConsentSettings settings, boolean override) {
    }

    public void setUserPropertyInternal(String origin, String value, String name, boolean fromApp) {
    }

    public void updateTcfData() {
    }

    public void onMeasurementEnabled() {
    }

    public void onAppInstanceIdLoaded(String appInstanceId) {
    }

    public void processTriggerQueue() {
    }

    public Queue getPendingTriggers() {
        return null;
    }

    public SessionHelper sessionHelper() {
        return null;
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromApp) {
    }

    public ServiceDispatcher serviceDispatcher() {
        return null;
    }
}
