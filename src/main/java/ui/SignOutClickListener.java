package ui;

import android.content.DialogInterface;
import android.text.Html;

import com.eltera.findjobs.HomeActivity;
import com.eltera.findjobs.MyApplication;
import com.eltera.findjobs.R;

/**
 * Buttons of the home screen's sign-out dialog: kind 0 clears the session and turns the link back
 * into "sign in"; any other kind keeps the session.
 */
public final class SignOutClickListener implements DialogInterface.OnClickListener {
    public final HomeActivity activity;
    public final int kind;

    public SignOutClickListener(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 0 signs out; any other kind just closes the dialog.
        if (kind == 0) {
            MyApplication app = MyApplication.getInstance();
            // Empty strings overwrite every stored user field, so no old account data remains.
            app.saveUser("", "", "", "", "", "");
            app.setLoggedIn(false);
            app.setJobProvider(false);
            // The HTML u tag underlines the text so it still reads as a link.
            activity.signInText.setText(Html.fromHtml("<u>" + activity.getString(R.string.home_btn_signin) + "</u>"));
        }
        // Closed whichever button was pressed.
        dialog.dismiss();
    }
}
