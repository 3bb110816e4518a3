// Stand-in for Play services' IAccountAccessor binder stub: compile-only, no job runs it.
package account;

public class AccountAccessorStub {
    public static int typeCode;
}
