// Stand-in for the DataStore protobuf runtime's internal charset holder: compile-only.
package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;

public final class Internal {
    /**
     * Null here, while the protobuf runtime holds UTF-8 in it.
     */
    public static Charset UTF_8;
}
