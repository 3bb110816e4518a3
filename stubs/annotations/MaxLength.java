// Stand-in for the form-validation library's @MaxLength rule annotation: the text must have at most value() characters.
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MaxLength {
    int value();

    int order() default 0;

    String message() default "Too long";
}
