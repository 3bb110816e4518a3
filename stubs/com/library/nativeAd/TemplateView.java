// Stand-in for the native ad templates' TemplateView: a FrameLayout showing a native ad's headline on the style's background.
package com.library.nativeAd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.LoadedNativeAd;

import app.ads.NativeAdStyle;

public class TemplateView extends FrameLayout {
    public NativeAdStyle styles;
    public LoadedNativeAd nativeAd;
    public TextView headlineView;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyles(NativeAdStyle styles) {
        this.styles = styles;
        if (styles != null && styles.mainBackground != null) {
            setBackground(styles.mainBackground);
        }
    }

    public void setNativeAd(LoadedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (headlineView == null) {
            headlineView = new TextView(getContext());
            addView(headlineView);
        }
        // Only a headline is shown here, while the real template also fills its body, icon,
        // rating, media and call-to-action views.
        headlineView.setText(nativeAd.headline);
    }
}
