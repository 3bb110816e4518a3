// Stand-in for the measurement SDK's bundle receiver: compile-only.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface u0_2 {
    void h0(Bundle bundle) throws RemoteException;
}
