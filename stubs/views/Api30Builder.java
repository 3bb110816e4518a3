// Stand-in for AndroidX core's internal API 30 builder: compile-only, no job runs it.
package views;

public class Api30Builder {
}
