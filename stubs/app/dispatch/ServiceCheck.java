// Stand-in for a Play services availability check: compile-only.
package app.dispatch;

public class ServiceCheck {
}
