/*
 * Checks two conditions with Spring's ApplicationContextRunner, which builds a small context for
 * each run without starting the application. The first is InitializationAllowed gating a
 * configuration. The second is HibernateConfiguration deciding from spring.jpa.hibernate.ddl-auto
 * whether setup is required.
 */
package nc.core.util.conditions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import nc.core.util.config.HibernateConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;

class ConditionsTest {

    @Test
    void initializationRunsOnlyWhenAllowed() {
        ApplicationContextRunner runner = new ApplicationContextRunner().withUserConfiguration(Initialization.class);
        // The value is TRUE in capitals. With it, the guarded configuration adds its single String
        // bean; without the property, no String bean exists at all.
        runner.withPropertyValues("initialization.allow=TRUE").run(context -> assertEquals(1, context.getBeanNamesForType(String.class).length));
        runner.run(context -> assertEquals(0, context.getBeanNamesForType(String.class).length));
    }

    @Test
    void setupIsRequiredOnlyWhenHibernateCreatesTheSchema() {
        // Worked out: create and create-drop must give true and update must give false, matching
        // startsWith("create").
        for (String ddlAuto : new String[]{"create", "create-drop", "update"}) {
            new ApplicationContextRunner().withUserConfiguration(HibernateConfiguration.class)
                    .withPropertyValues("spring.jpa.hibernate.ddl-auto=" + ddlAuto)
                    .run(context -> assertEquals(ddlAuto.startsWith("create"), context.getBean(HibernateConfiguration.class).isSetupRequired()));
        }
    }

    @Configuration
    @Conditional(InitializationAllowed.class)
    static class Initialization {
        @Bean
        String initialized() {
            return "initialized";
        }
    }
}
