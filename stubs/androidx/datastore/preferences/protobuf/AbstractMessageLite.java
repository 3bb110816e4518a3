// Stand-in for the DataStore protobuf runtime's internal message base: compile-only, no job runs it.
package androidx.datastore.preferences.protobuf;

public abstract class AbstractMessageLite {
}
