// Stand-in for the DataStore protobuf runtime's internal message schema: compile-only.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public interface Schema {
    void writeTo(Object message, Object writer) throws IOException;
}
