// Stand-in for the ad SDK's LoadAdError (an AdError reported by a failed load).
package s3;

public class LoadAdError extends m_2 {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
