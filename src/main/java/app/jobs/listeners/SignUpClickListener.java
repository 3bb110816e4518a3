/*
 * Routes the sign-up screen's buttons by action: 0 validates the form, 1 returns to sign-in, and
 * any other value opens the country picker.
 */
package app.jobs.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import common.AnalyticsParams;
import com.eltera.findjobs.SignInActivity;
import com.eltera.findjobs.SignUpActivity;

import in.galaxyofandroid.spinerdialog.SpinnerDialog;

public final class SignUpClickListener implements View.OnClickListener {
    // Selects which button this listener handles.
    public final int action;
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignUpActivity activity = this.activity;
        int action = this.action;
        switch (action) {
            case 0:
                Bundle params = AnalyticsParams.forItem("signup", "Sign Up Button");
                activity.analytics.logEvent("sign_up_button", params);
                // Validation runs only once a country has been chosen; a null countryId shows a
                // prompt instead. The analytics event above is logged in both cases.
                if (activity.countryId != null) {
                    Log.e("", "CountryId: " + activity.countryId);
                    activity.helper.validate();
                } else {
                    Toast.makeText(activity, "Please select your country", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                Intent intent = new Intent(activity.getApplicationContext(), SignInActivity.class);
                Bundle params2 = AnalyticsParams.forItem("signin", "Sign in Screen");
                activity.analytics.logEvent("sign_in_screen_event", params2);
                // CLEAR_TOP brings back an existing SignInActivity below this screen instead of
                // adding a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return;
            default:
                // dataHolder is assigned when the country list response arrives
                // (SignUpResponseHandler, action 0). While it is null, this click does nothing.
                SpinnerDialog spinnerDialog = activity.dataHolder;
                if (spinnerDialog != null) {
                    spinnerDialog.showSpinerDialog();
                }
                return;
        }
    }
}
