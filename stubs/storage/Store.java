// Stand-in for the measurement SDK's key-value store: compile-only, no job runs it.
package storage;

public interface Store {
}
