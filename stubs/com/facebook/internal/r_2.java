// Stand-in for the Facebook SDK's result-intent helper (shrunk name): compile-only, no job runs it.
package com.facebook.internal;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.g_2;

public final class r_2 {
    public static Intent c(Intent requestIntent, Bundle results, g_2 error) {
        return null;
    }
}
