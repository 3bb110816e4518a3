// Stand-in for the ad SDK's client factory handle passed to the native ad loader builders (no members are called).
package android.support.v4.media;

public class b_2 {
    public b_2() {
    }
}
