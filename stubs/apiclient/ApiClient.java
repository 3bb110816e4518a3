// Stand-in for Play services' API client: compile-only.
package apiclient;

import java.util.Set;

import account.AccountAccessor;

public interface ApiClient {
    boolean requiresSignIn();

    void getRemoteService(AccountAccessor accessor, Set scopes);

    Set getScopes();

    void disconnect(String reason);

    void disconnect();
}
