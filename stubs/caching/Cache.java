// Stand-in for the measurement SDK's cache: compile-only, no job runs it.
package caching;

public interface Cache {
}
