// Stand-in for the Facebook SDK's result-intent helper: compile-only.
package com.facebook.internal;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.FacebookException;

public final class NativeProtocol {
    public static Intent createProtocolResultIntent(Intent requestIntent, Bundle results, FacebookException error) {
        return null;
    }
}
