// Stand-in for the form-validation library's @Email rule annotation: the text must be an email address.
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Email {
    int order() default 0;

    String message() default "Invalid email";
}
