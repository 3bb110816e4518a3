// Stand-in for the Play services internal connection callbacks: compile-only.
package client;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
