// Stand-in for the advertising id client's Info: the id and the limit-ad-tracking flag.
package adid;

public class AdvertisingIdInfo {
    public final String id;
    public final boolean limitAdTracking;

    public AdvertisingIdInfo(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }
}
