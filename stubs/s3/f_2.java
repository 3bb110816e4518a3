// Stand-in for the ad SDK's AdRequest.Builder.
package s3;

public class f_2 {
    public f_2() {
    }
}
