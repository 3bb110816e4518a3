// Stand-in for the measurement SDK's in-memory store: compile-only.
package storage;

public class MemoryStore implements Store {
}
