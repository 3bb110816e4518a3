// Stand-in for the Play services binder interface base: compile-only, no job runs it.
package app.ipc;

public interface ServiceInterface {
}
