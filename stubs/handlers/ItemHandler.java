// Stand-in for a library-internal handler interface (no member is called): compile-only.
package handlers;

public interface ItemHandler {
}
