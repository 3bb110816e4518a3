// Stand-in for the ad SDK's internal JSON-writable interface: compile-only.
package adutil;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonSerializable {
    void writeTo(JsonWriter jsonWriter) throws IOException;
}
