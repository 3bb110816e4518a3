// Stand-in for the consent form view's callback handle (no members are called).
package consent;

public class ConsentFormCallbacks {
    public ConsentFormCallbacks() {
    }
}
