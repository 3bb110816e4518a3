// Stand-in for the form-validation library's @Validate rule annotation: the text must match regex().
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Validate {
    String regex();

    int order() default 0;

    String message() default "Invalid value";
}
