// Stand-in for Play services' IAccountAccessor binder stub: compile-only.
package account;

public class AccountAccessorStub {
    public static int typeCode;
}
