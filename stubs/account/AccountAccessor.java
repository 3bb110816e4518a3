// Stand-in for Play services' IAccountAccessor: compile-only, no job runs it.
package account;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
