// Stand-in for the ad SDK's FullScreenContentCallback (events of a shown full-screen ad).
package s3;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
