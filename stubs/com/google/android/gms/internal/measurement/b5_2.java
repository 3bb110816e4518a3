// Stand-in for the measurement SDK's preference change listener: compile-only.
package com.google.android.gms.internal.measurement;

import android.content.SharedPreferences;

public class b5_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public b5_2(int kind, Object target) {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
    }
}
