// Stand-in for Play services' IAccountAccessor: compile-only.
package account;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
