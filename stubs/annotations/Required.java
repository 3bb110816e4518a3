// Stand-in for the form-validation library's @Required rule annotation: the view must hold some text (or be checked / have a selection).
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Required {
    int order() default 0;

    String message() default "This field is required";
}
