// Stand-in for the form-validation library's @Numeric rule annotation: the text must be a whole or decimal number.
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Numeric {
    int order() default 0;

    String message() default "Must be a number";
}
