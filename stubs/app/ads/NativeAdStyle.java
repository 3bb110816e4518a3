// Stand-in for the native ad templates' style (NativeTemplateStyle): the template's main background.
package app.ads;

import android.graphics.drawable.ColorDrawable;

public class NativeAdStyle {
    public ColorDrawable mainBackground;
}
