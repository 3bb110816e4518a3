// Stand-in for the ad SDK's AdRequest.Builder under the name the home screen uses.
package adrequest;

public class AdRequestBuilder extends s3.f_2 {
    public AdRequestBuilder() {
    }
}
