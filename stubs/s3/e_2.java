// Stand-in for the ad SDK's AdLoader (native ads): a(request) loads through the built remote loader.
package s3;

import android.content.Context;

import z3.b0_2;

public class e_2 {
    public final Context context;
    public final b0_2 loader;

    public e_2(Context context, b0_2 loader) {
        this.context = context;
        this.loader = loader;
    }

    public void a(g_2 request) {
        loader.a(request);
    }
}
