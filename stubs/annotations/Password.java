// Stand-in for the form-validation library's @Password rule annotation: the password field; the text must not be empty. A @ConfirmPassword field is compared with it.
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Password {
    int order() default 0;

    String message() default "Password is required";
}
