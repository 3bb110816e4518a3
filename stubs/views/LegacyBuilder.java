// Stand-in for AndroidX core's internal pre-API-29 builder: compile-only.
package views;

public class LegacyBuilder {
}
