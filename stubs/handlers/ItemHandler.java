// Stand-in for a library-internal handler interface (no member is called): compile-only, no job runs it.
package handlers;

public interface ItemHandler {
}
