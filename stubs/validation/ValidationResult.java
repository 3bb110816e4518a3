// Stand-in for the form-validation library: a view with one of its rules.
package validation;

import android.view.View;

import formerror.ValidationError;

public class ValidationResult {
    public final View view;
    public final ValidationError rule;

    public ValidationResult(View view, ValidationError rule) {
        this.view = view;
        this.rule = rule;
    }
}
