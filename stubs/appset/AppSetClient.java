// Stand-in for the app set ID service's internal client: compile-only.
package appset;

import client.BaseClient;

public class AppSetClient extends BaseClient {
}
