// Stand-in for Play services' IAccountAccessor binder proxy: compile-only.
package account;

import android.os.IBinder;

public class AccountAccessorProxy implements AccountAccessor {
    public final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
