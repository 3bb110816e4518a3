// Stand-in for Play services' TaskCompletionSource as the telemetry call names it: compile-only, no job runs it.
package tasks;

public class ResultSink extends TaskCompletion {
}
