/*
 * Handles the exit dialog's button taps through the activity the dialog holds; the rate branch
 * tries the store app's link scheme first and falls back to the web page.
 */
package app.jobs.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Buttons of the exit dialog: kind 0 opens the app's store page, kind 1 closes the dialog and the
 * app's screen.
 */
public final class RateDialogClickListener implements View.OnClickListener {
    public final NativeAdDialog dialog;
    public final int kind;

    public RateDialogClickListener(NativeAdDialog dialog, final int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the close branch.
        if (kind == 0) {
            String appPackageName = dialog.activity.getPackageName();
            try {
                dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                dialog.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else {
            dialog.dismiss();
            dialog.activity.finish();
        }
    }
}
