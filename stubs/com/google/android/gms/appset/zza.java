// Stand-in for the app set ID service's request parcelable: compile-only.
package com.google.android.gms.appset;

import android.os.Parcel;

public class zza {
    public zza(String first, String second) {
    }

    public void writeToParcel(Parcel parcel, int flags) {
    }
}
