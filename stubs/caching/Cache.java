// Stand-in for the measurement SDK's cache: compile-only.
package caching;

public interface Cache {
}
