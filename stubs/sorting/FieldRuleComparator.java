// Stand-in for the form-validation library: orders the found rules by their annotation's order().
package sorting;

import java.lang.annotation.Annotation;
import java.util.Comparator;

import validation.FieldRule;
import validator.FormValidator;

public class FieldRuleComparator implements Comparator<FieldRule> {
    public final FormValidator validator;

    public FieldRuleComparator(FormValidator validator) {
        this.validator = validator;
    }

    public static int orderOf(Annotation annotation) {
        try {
            return (Integer) annotation.annotationType().getMethod("order").invoke(annotation);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public int compare(FieldRule a, FieldRule b) {
        return Integer.compare(orderOf(a.annotation), orderOf(b.annotation));
    }
}
