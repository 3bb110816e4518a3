// Stand-in for the measurement SDK's in-memory store: compile-only, no job runs it.
package storage;

public class MemoryStore implements Store {
}
