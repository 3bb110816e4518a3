// Stand-in for the Play services API manager's client connection: compile-only.
package app.dispatch;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.ConnectionResult;

import account.AccountAccessor;
import apiclient.ApiClient;

/**
 * Holds connection fields only; its sign-in failure hook does nothing.
 */
public class ClientConnection {
    public Manager manager;
    public Object apiKey;
    public boolean ready;
    public ApiClient client;
    public AccountAccessor accountAccessor;
    public Set scopes;

    public void onSignInFailed(ConnectionResult result) {
    }

    public static class Manager {
        public final Map connections = new HashMap();
    }
}
