// Stand-in for the ad SDK's AdRequest (built from an AdRequest.Builder).
package s3;

public class g_2 {
    public final f_2 builder;

    public g_2(f_2 builder) {
        this.builder = builder;
    }
}
