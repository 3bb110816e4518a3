// Stand-in for Play services' TaskExecutors: compile-only.
package tasks;

import concurrency.ImmediateExecutor;

public final class TaskExecutors {
    public static final ImmediateExecutor IMMEDIATE = new ImmediateExecutor();
}
