// Stand-in for Play services' TaskCompletionSource as the app set client names it: compile-only, no job runs it.
package tasks;

public class TaskSource extends TaskCompletion {
}
