// Stand-in for the form-validation library's rule type: one check on one view, with the message shown when it fails.
package formerror;

import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;

public class ValidationError {
    public static final int REQUIRED = 0;
    public static final int EMAIL = 1;
    public static final int PASSWORD = 2;
    public static final int CONFIRM_PASSWORD = 3;
    public static final int MIN_LENGTH = 4;
    public static final int MAX_LENGTH = 5;
    public static final int NUMERIC = 6;
    public static final int PHONE = 7;
    public static final int URL = 8;
    public static final int REGEX = 9;

    public final int kind;
    // The failure message (a String).
    public final Object message;
    // MIN_LENGTH / MAX_LENGTH limit.
    public final int length;
    // REGEX pattern.
    public final String regex;
    // CONFIRM_PASSWORD: the @Password view whose text must be repeated.
    public final TextView passwordView;

    public ValidationError(int kind, Object message, int length, String regex, TextView passwordView) {
        this.kind = kind;
        this.message = message;
        this.length = length;
        this.regex = regex;
        this.passwordView = passwordView;
    }

    public boolean isValid(View view) {
        if (kind == REQUIRED && !(view instanceof TextView)) {
            if (view instanceof Checkable) {
                return ((Checkable) view).isChecked();
            }
            if (view instanceof AdapterView) {
                return ((AdapterView) view).getSelectedItem() != null;
            }
            return view != null;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        switch (kind) {
            case REQUIRED:
                return text.trim().length() > 0;
            case EMAIL:
                return Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
            case PASSWORD:
                return text.length() > 0;
            case CONFIRM_PASSWORD:
                return passwordView != null && text.equals(passwordView.getText().toString());
            case MIN_LENGTH:
                return text.length() >= length;
            case MAX_LENGTH:
                return text.length() <= length;
            case NUMERIC:
                return text.trim().matches("[-+]?\\d+(\\.\\d+)?");
            case PHONE:
                return Patterns.PHONE.matcher(text.trim()).matches();
            case URL:
                return Patterns.WEB_URL.matcher(text.trim()).matches();
            default:
                return text.matches(regex);
        }
    }
}
