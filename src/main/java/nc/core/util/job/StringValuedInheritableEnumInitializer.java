/*
 * At Spring bean initialization, scans the classes under package "nc" for subtypes of
 * StringValuedInheritableEnum. Each one is loaded with Class.forName, which also runs its static
 * initializers now rather than on first use.
 */
package nc.core.util.job;

import java.util.Set;

import nc.core.util.enums.StringValuedInheritableEnum;

import org.reflections.Reflections;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component
public class StringValuedInheritableEnumInitializer implements InitializingBean {

    @Override
    public void afterPropertiesSet() throws Exception {
        Reflections reflections = new Reflections("nc");
        Set<Class<? extends StringValuedInheritableEnum>> stringValueInheritableChildren = reflections.getSubTypesOf(StringValuedInheritableEnum.class);
        stringValueInheritableChildren.forEach(child -> {
            try {
                Class.forName(child.getName());
            } catch (ClassNotFoundException e) {
                // A class that fails to load is printed and skipped, and the remaining classes
                // still load.
                e.printStackTrace();
            }
        });
    }

}
