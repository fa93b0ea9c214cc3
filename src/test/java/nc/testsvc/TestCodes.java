package nc.testsvc;

import nc.core.util.enums.AbstractMessageCodes;

/**
 * A service's own message codes; no code touches this class, so only the startup registration
 * loads it.
 */
public class TestCodes extends AbstractMessageCodes {

    public static final TestCodes TESTSVC_Registered = new TestCodes("TESTSVC_Registered");

    public TestCodes() {
    }

    protected TestCodes(String value) {
        super(value, "Registruotas", "Registered");
    }
}
