// Stand-in for AndroidX core's internal pre-API-29 builder: compile-only, no job runs it.
package views;

public class LegacyBuilder {
}
