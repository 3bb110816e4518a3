// Stand-in for the ad SDK's AdView (banner).
package s3;

import android.content.Context;

public class j_2 extends l_2 {
    public j_2(Context context) {
        super(context);
    }
}
