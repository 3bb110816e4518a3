// Stand-in for Play services' ConnectionResult: compile-only.
package com.google.android.gms.common;

public class ConnectionResult {
    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
