/*
 * Checks that starting the test service registers the message codes declared in TestCodes, a
 * subclass under the nc package, before any test code touches that class, so getInstance finds the
 * constant and returns the identical instance.
 */
package nc.core.util.job;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import nc.core.util.enums.AbstractMessageCodes;
import nc.testsvc.TestCodes;
import nc.testsvc.TestServiceApplication;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(classes = TestServiceApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class StringValuedInheritableEnumInitializerTest {

    @Test
    void startupRegistersTheCodesOfEverySubtypeUnderNc() {
        // Looked up before anything names TestCodes, so only the startup registration loaded it.
        AbstractMessageCodes registered = AbstractMessageCodes.getInstance("TESTSVC_Registered");
        assertNotNull(registered);
        assertSame(TestCodes.TESTSVC_Registered, registered);
    }
}
