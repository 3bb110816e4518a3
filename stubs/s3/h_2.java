// Stand-in for the ad SDK's AdSize; a(context, widthDp) is the anchored adaptive banner size.
package s3;

import android.content.Context;

public class h_2 {
    public final int width;
    public final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static h_2 a(Context context, int widthDp) {
        // Adaptive banners are about 15% of the width high, within 50..90 dp.
        return new h_2(widthDp, Math.max(50, Math.min(90, widthDp * 15 / 100)));
    }
}
