// Stand-in for Play services' TaskCompletionSource as the telemetry call names it: compile-only.
package tasks;

public class ResultSink extends TaskCompletion {
}
