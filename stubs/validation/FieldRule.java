// Stand-in for the form-validation library: a rule annotation found on a field.
package validation;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class FieldRule {
    public final Annotation annotation;
    public final Field field;

    public FieldRule(Annotation annotation, Field field) {
        this.annotation = annotation;
        this.field = field;
    }
}
