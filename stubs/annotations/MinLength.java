// Stand-in for the form-validation library's @MinLength rule annotation: the text must have at least value() characters.
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MinLength {
    int value();

    int order() default 0;

    String message() default "Too short";
}
