// Stand-in for the form-validation library's validator: finds the rule annotations on the target's view
// fields and checks them off the UI thread; the scan itself is the app's ApiTask (kind 15).
package validator;

import android.view.View;
import android.widget.TextView;

import annotations.ConfirmPassword;
import annotations.Email;
import annotations.MaxLength;
import annotations.MinLength;
import annotations.Numeric;
import annotations.Password;
import annotations.Phone;
import annotations.Required;
import annotations.Url;
import annotations.Validate;

import app.jobs.task.ApiTask;

import formerror.ValidationError;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import validation.ValidationListener;
import validation.ValidationResult;

public class FormValidator {
    // The activity (or other object) whose annotated view fields are checked.
    public final Object target;
    public ValidationListener listener;
    public ApiTask task;
    public boolean rulesLoaded;
    public final List rules = new ArrayList();

    public FormValidator(Object target) {
        if (target == null) {
            throw new IllegalArgumentException("target cannot be null");
        }
        this.target = target;
    }

    /** Checks every rule and then calls the listener's submitForm or onValidationError. */
    public void validate() {
        if (listener == null) {
            throw new IllegalStateException("Set a ValidationListener before validating.");
        }
        if (task != null) {
            task.cancel(true);
        }
        task = new ApiTask(15, this);
        task.execute();
    }

    /** The declared fields of the class that hold views. */
    public static ArrayList collectFields(Class<?> type) {
        ArrayList fields = new ArrayList();
        for (Field field : type.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                fields.add(field);
            }
        }
        return fields;
    }

    public View getView(Field field) {
        try {
            field.setAccessible(true);
            return (View) field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field " + field.getName(), e);
        }
    }

    public ValidationResult createRule(Field field, Annotation annotation) {
        Class type = annotation.annotationType();
        String message = messageOf(annotation);
        ValidationError rule;
        if (type.equals(Required.class)) {
            rule = new ValidationError(ValidationError.REQUIRED, message, 0, null, null);
        } else if (type.equals(Email.class)) {
            rule = new ValidationError(ValidationError.EMAIL, message, 0, null, null);
        } else if (type.equals(Password.class)) {
            rule = new ValidationError(ValidationError.PASSWORD, message, 0, null, null);
        } else if (type.equals(MinLength.class)) {
            rule = new ValidationError(ValidationError.MIN_LENGTH, message, ((MinLength) annotation).value(), null, null);
        } else if (type.equals(MaxLength.class)) {
            rule = new ValidationError(ValidationError.MAX_LENGTH, message, ((MaxLength) annotation).value(), null, null);
        } else if (type.equals(Numeric.class)) {
            rule = new ValidationError(ValidationError.NUMERIC, message, 0, null, null);
        } else if (type.equals(Phone.class)) {
            rule = new ValidationError(ValidationError.PHONE, message, 0, null, null);
        } else if (type.equals(Url.class)) {
            rule = new ValidationError(ValidationError.URL, message, 0, null, null);
        } else if (type.equals(Validate.class)) {
            rule = new ValidationError(ValidationError.REGEX, message, 0, ((Validate) annotation).regex(), null);
        } else {
            return null;
        }
        return new ValidationResult(getView(field), rule);
    }

    public ValidationResult createConfirmRule(Field field, Annotation annotation, TextView passwordView) {
        if (!annotation.annotationType().equals(ConfirmPassword.class)) {
            return null;
        }
        ValidationError rule = new ValidationError(ValidationError.CONFIRM_PASSWORD, messageOf(annotation), 0, null, passwordView);
        return new ValidationResult(getView(field), rule);
    }

    public static String messageOf(Annotation annotation) {
        try {
            return (String) annotation.annotationType().getMethod("message").invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
