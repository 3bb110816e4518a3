// Stand-in for Play services' internal telemetry client: compile-only, no job runs it.
package telemetry;

import client.BaseClient;

public class TelemetryClient extends BaseClient {
}
