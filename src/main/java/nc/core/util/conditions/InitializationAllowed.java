/*
 * Spring condition that holds only when the initialization.allow property reads true, ignoring
 * case. A missing property yields null, which parseBoolean treats as false.
 */
package nc.core.util.conditions;

import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.core.type.AnnotatedTypeMetadata;

public class InitializationAllowed implements Condition {

	@Override
	public boolean matches(ConditionContext context, AnnotatedTypeMetadata metadata) {
		String allow = context.getEnvironment().getProperty("initialization.allow");
		return Boolean.parseBoolean(allow);
	}

}
