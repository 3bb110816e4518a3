// Stand-in for Play services' TaskCompletionSource as the app set client names it: compile-only.
package tasks;

public class TaskSource extends TaskCompletion {
}
