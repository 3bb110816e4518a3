// Stand-in for the ad SDK's AdRequest under the name the home screen uses.
package adrequest;

public class AdRequestData extends s3.g_2 {
    public AdRequestData(AdRequestBuilder builder) {
        super(builder);
    }
}
