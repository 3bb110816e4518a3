// Stand-in for the DataStore protobuf runtime's internal message base: compile-only.
package androidx.datastore.preferences.protobuf;

public abstract class AbstractMessageLite {
}
