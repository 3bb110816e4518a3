// Stand-in for the Play services sign-in coordinator: compile-only.
package app.dispatch;

import java.util.Set;

import apiclient.ApiClient;
import v4.ClientBuilder;

public class SignInCoordinator {
    public static final ClientBuilder DEFAULT_BUILDER = null;
    public ClientConnection callback;
    public ApiClient signInClient;
    public Set scopes;
}
