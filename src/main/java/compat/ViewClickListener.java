package compat;

import android.view.View;

import com.eltera.findjobs.ForgotPasswordActivity;

/**
 * Click handler. Kind 14: the forgot-password screen's submit button runs the form validator, which
 * sends the request from submitForm once the email passes.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Every kind takes this path, so target must be a ForgotPasswordActivity or the cast
            // throws.
            default:
                ((ForgotPasswordActivity) target).helper.validate();
        }
    }
}
