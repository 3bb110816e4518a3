// Stand-in for the ads SDK's ad action hook on the interstitial step: a no-op.
package adsupport;

public final class AdTracker {
    public static void onAdAction() {
    }
}
