// Stand-in for the ad SDK's logging helper as ApiTask names it.
package logging;

public class AdLog extends adlog.AdLog {
}
