// Stand-in for the form-validation library's listener: told once per validation run.
package validation;

import android.view.View;

import formerror.ValidationError;

public interface ValidationListener {
    // Every rule passed.
    void submitForm();

    // The first failing rule (in rule order) and its view.
    void onValidationError(View view, ValidationError error);
}
