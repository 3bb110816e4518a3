// Stand-in for a Play services availability check: compile-only, no job runs it.
package app.dispatch;

public class ServiceCheck {
}
