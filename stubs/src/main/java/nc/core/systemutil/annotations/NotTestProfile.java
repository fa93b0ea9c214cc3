// Stand-in for the maker's unpublished nc.core.systemutil library: written from nc.core.util's callers.
package nc.core.systemutil.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Profile;

/**
 * The annotated component is active unless the "test" profile is.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Profile("!test")
public @interface NotTestProfile {
}
