// Stand-in for Play services' internal telemetry client: compile-only.
package telemetry;

import client.BaseClient;

public class TelemetryClient extends BaseClient {
}
