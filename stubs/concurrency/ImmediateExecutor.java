// Stand-in for Play services' immediate executor: compile-only.
package concurrency;

import java.util.concurrent.Executor;

public class ImmediateExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
