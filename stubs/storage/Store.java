// Stand-in for the measurement SDK's key-value store: compile-only.
package storage;

public interface Store {
}
