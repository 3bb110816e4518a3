// Stand-in for a library-internal shared source registry: compile-only.
package provision;

public final class Sources {
    public static Source instance;
}
