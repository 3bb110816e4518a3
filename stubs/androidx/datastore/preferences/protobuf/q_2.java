// Stand-in for the DataStore protobuf runtime's internal coded output: compile-only, no job runs it.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public abstract class q_2 {
    public Object c;

    public abstract void G(int fieldNumber, boolean value) throws IOException;

    public abstract void I(int fieldNumber, j_2 value) throws IOException;

    public abstract void K(int fieldNumber, int value) throws IOException;

    public abstract void M(int fieldNumber, long value) throws IOException;

    public abstract void O(int fieldNumber, int value) throws IOException;

    public abstract void Q(int fieldNumber, b_2 value, k1_2 schema) throws IOException;

    public abstract void U(int fieldNumber, int wireType) throws IOException;

    public abstract void V(int fieldNumber, int value) throws IOException;

    public abstract void X(int fieldNumber, long value) throws IOException;
}
