// Stand-in for Play services' DefaultClock: compile-only, no job runs it.
package time;

public class DefaultClock {
}
