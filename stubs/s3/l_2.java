// Stand-in for the ad SDK's BaseAdView (a banner view): b(request) loads, a() destroys.
package s3;

import android.content.Context;
import android.widget.FrameLayout;

public class l_2 extends FrameLayout {
    public String adUnitId;
    public h_2 adSize;
    public c_2 adListener;
    public boolean destroyed;

    public l_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void b(g_2 request) {
        // The listener is read when the result arrives, so one set after b() still hears it.
        MobileAds.post(() -> {
            if (destroyed || adListener == null) {
                return;
            }
            if (MobileAds.fill) {
                adListener.d();
            } else {
                adListener.b(MobileAds.noFill());
            }
        });
    }

    public void a() {
        destroyed = true;
        removeAllViews();
    }
}
