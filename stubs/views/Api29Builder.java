// Stand-in for AndroidX core's internal API 29 builder: compile-only, no job runs it.
package views;

public class Api29Builder {
}
