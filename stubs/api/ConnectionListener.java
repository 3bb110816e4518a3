// Stand-in for the Play services client's connection callbacks: compile-only.
package api;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
