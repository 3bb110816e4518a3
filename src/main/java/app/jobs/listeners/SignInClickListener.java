/*
 * Routes the sign-in screen's buttons by action: 0 logs an analytics event and runs form
 * validation, 1 opens sign-up, 2 continues without signing in, and any other value opens password
 * recovery. When ads are enabled and allowed, the skip path first loads an interstitial ad, shows
 * a non-cancelable progress dialog and schedules a delayed task. Otherwise it goes straight to
 * skipToMain.
 */
package app.jobs.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import common.AnalyticsParams;
import com.eltera.findjobs.ForgotPasswordActivity;
import com.eltera.findjobs.R;
import com.eltera.findjobs.SignInActivity;
import com.eltera.findjobs.SignUpActivity;

import app.fragments.AdLoadCallback;
import common.AppConstants;
import common.AppUtils;
import tasks.DelayedTask;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SignInClickListener implements View.OnClickListener {
    // Selects which button this listener handles.
    public final int action;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity activity = this.activity;
        switch (this.action) {
            case 0:
                Bundle params = AnalyticsParams.forItem("signin", "Sign in Button");
                activity.analytics.logEvent("sign_in_button", params);
                // Validation is delegated to the activity's helper, and the event is logged
                // whether or not the form passes.
                activity.helper.validate();
                return;
            case 1:
                Intent intent = new Intent(activity, SignUpActivity.class);
                Bundle params2 = AnalyticsParams.forItem("signup", "Sign Up Button");
                activity.analytics.logEvent("sign_up_screen_event", params2);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance below in the stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            case 2:
                // Both conditions must hold: the adsEnabled setting must be exactly "1" and
                // AppUtils.canShowAds must return true. Otherwise no ad is requested and no dialog
                // is shown.
                if (AppConstants.adsEnabled.equals("1") && AppUtils.canShowAds()) {
                    Log.e("SignInActivity", "Interstitial Ads load Request is Starting....");
                    AdRequest.Builder request = new AdRequest.Builder();
                    AdRequest adRequest = new AdRequest(request);
                    // The ad loads asynchronously, and AdLoadCallback receives the result along
                    // with the activity. Meanwhile the dialog below cannot be dismissed by the
                    // user.
                    InterstitialAd.load(activity, activity.getResources().getString(R.string.admob_interstitial_id), adRequest, new AdLoadCallback(5, activity));
                    activity.progressDialog.setTitle("Please wait");
                    activity.progressDialog.setMessage("Ad Loading.....");
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.show();
                    activity.progressDialog.show();
                    // Posted unconditionally on the current thread's Handler, so it runs after
                    // 6000 ms (six seconds) whether or not the ad has finished loading.
                    new Handler().postDelayed(new DelayedTask(15, this), 6000L);
                    return;
                }
                activity.skipToMain();
                return;
            default:
                Intent intent2 = new Intent(activity, ForgotPasswordActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent2);
                return;
        }
    }
}
