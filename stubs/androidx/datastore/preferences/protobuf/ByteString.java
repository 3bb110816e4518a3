// Stand-in for the DataStore protobuf runtime's internal byte string: compile-only.
package androidx.datastore.preferences.protobuf;

public abstract class ByteString {
}
