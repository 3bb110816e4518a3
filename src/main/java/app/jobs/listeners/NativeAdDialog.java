/*
 * Shows a full-width dialog with no title, containing rate and close buttons. When a native ad is
 * supplied, the ad appears in a template view whose background uses the primary colour. Both
 * buttons use RateDialogClickListener, told apart by modes 0 and 1, and receive this dialog so
 * they can act on it.
 */
package app.jobs.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.library.nativeAd.TemplateView;
import com.eltera.findjobs.R;

import nativeads.NativeAdHolder;
import app.ads.NativeAdStyle;

public final class NativeAdDialog extends Dialog {
    public final Activity activity;
    public final NativeAdHolder nativeAd;

    public NativeAdDialog(Activity activity, final NativeAdHolder nativeAd) {
        super(activity);
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialogue);
        // Setting the layout after the content view makes the window match the screen width
        // instead of wrapping its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btnRate = findViewById(R.id.dialogRate);
        Button btnExitApp = findViewById(R.id.dialogClose);

        btnRate.setOnClickListener(new RateDialogClickListener(this, 0));

        btnExitApp.setOnClickListener(new RateDialogClickListener(this, 1));

        TemplateView template = findViewById(R.id.native_ad_template);
        // With a null ad the template is set to GONE, so it takes no space and only the buttons
        // remain.
        if (nativeAd == null) {
            template.setVisibility(View.GONE);
        } else {
            template.setVisibility(View.VISIBLE);

            ColorDrawable colorDrawable
                    = new ColorDrawable(activity.getResources().getColor(R.color.colorPrimary));
            NativeAdStyle styles
                    = new NativeAdStyle();
            styles.mainBackground = (colorDrawable);
            template.setStyles(styles);
            template.setNativeAd(nativeAd);
        }
    }

}
