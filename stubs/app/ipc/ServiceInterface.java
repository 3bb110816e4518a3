// Stand-in for the Play services binder interface base: compile-only.
package app.ipc;

public interface ServiceInterface {
}
