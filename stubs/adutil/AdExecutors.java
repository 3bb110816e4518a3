// Stand-in for the ad SDK's internal executors: compile-only.
package adutil;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static Executor background;
}
