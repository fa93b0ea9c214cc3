package nc.core.util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * To display request body with bogus field value.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LogRequestBodyField {

    /**
     * Remove this field from request body string.
     */
    String fieldName();

    /**
     * Where to extract the JSON node.
     */
    String jsonPath();

    /**
     * Set this to true if you want to have multiple same nodes replaced in a request.
     */
    boolean parseAsArray() default false;

}
