// Stand-in for the ad SDK's internal load result event: compile-only.
package com.google.android.gms.internal.ads;

import loading.LoadResult;

public class hb_2 {
    public hb_2(int kind, LoadResult result) {
    }
}
