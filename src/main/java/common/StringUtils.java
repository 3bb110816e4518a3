package common;

/**
 * Text helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The parts one after another with no separator; null parts add nothing. */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (part != null) {
                // append(Object) uses toString, so join("a", 1, null, 'b') gives "a1b".
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
