// Stand-in for the form-validation library's @Url rule annotation: the text must be a web address.
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Url {
    int order() default 0;

    String message() default "Invalid URL";
}
