// Stand-in for AndroidX core's internal API 29 builder: compile-only.
package views;

public class Api29Builder {
}
