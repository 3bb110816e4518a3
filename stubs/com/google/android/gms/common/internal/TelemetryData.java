// Stand-in for Play services' TelemetryData parcelable: compile-only.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class TelemetryData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The real class writes its fields; this stub throws.
        throw new UnsupportedOperationException();
    }
}
