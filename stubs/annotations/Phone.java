// Stand-in for the form-validation library's @Phone rule annotation: the text must be a phone number.
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Phone {
    int order() default 0;

    String message() default "Invalid phone number";
}
