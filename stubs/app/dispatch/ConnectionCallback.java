// Stand-in for the Play services connection-failed callback: compile-only.
package app.dispatch;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallback {
    void onConnectionFailed(ConnectionResult result, Exception cause);
}
