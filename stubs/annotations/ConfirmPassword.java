// Stand-in for the form-validation library's @ConfirmPassword rule annotation: the text must equal the @Password field's text.
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfirmPassword {
    int order() default 0;

    String message() default "Passwords don't match";
}
