// Stand-in for the crash reporter's analytics event logger (compile-only): logEvent(params) logs its app exception event.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
