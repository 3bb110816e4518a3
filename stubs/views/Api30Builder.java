// Stand-in for AndroidX core's internal API 30 builder: compile-only.
package views;

public class Api30Builder {
}
