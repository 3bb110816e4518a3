// Stand-in for the Play services "not available" exception thrown by the advertising id lookup.
package services;

public class ServiceUnavailableException extends Exception {
    public final int errorCode;

    public ServiceUnavailableException(int errorCode) {
        super("Google Play services not available (error " + errorCode + ")");
        this.errorCode = errorCode;
    }
}
