// Stand-in for the consent form view's callback handle (no members are called).
package android.support.v4.media;

public class b_2 {
    public b_2() {
    }
}
