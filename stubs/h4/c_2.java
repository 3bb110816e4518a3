// Stand-in for the ad SDK's NativeAd; a() destroys it. Created by ads; owner may extend.
package h4;

public abstract class c_2 {
    public abstract void a();
}
