/*
 * Checks the login success handler built with a 600-second timeout, a default target of /home and
 * one allowed redirect prefix. The login helper builds a session and can store a saved GET request
 * in it through the standard session request cache. It then runs the handler on a POST to /login,
 * asserts the session's inactivity timeout, and returns the URL the response redirects to. The
 * tests read captured standard output to see whether the login was logged or whether logging it
 * failed.
 */
package nc.core.util.configs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.web.savedrequest.HttpSessionRequestCache;

@ExtendWith(OutputCaptureExtension.class)
class SessionTimeoutAuthenticationSuccessHandlerTest {

    private final SessionTimeoutAuthenticationSuccessHandler handler =
            new SessionTimeoutAuthenticationSuccessHandler(600, "/home", new String[]{"http://localhost/app"});

    /**
     * Principal with username and uuid fields; its username value is part of the log line the
     * first test expects.
     */
    static class Principal {
        private final String username = "jonas";
        private final UUID uuid = UUID.randomUUID();
    }

    private String login(String savedUri, Object principal) throws Exception {
        MockHttpSession session = new MockHttpSession();
        // A null savedUri stores no saved request, which the second test uses to reach the default
        // target.
        if (savedUri != null) {
            MockHttpServletRequest saved = new MockHttpServletRequest("GET", savedUri);
            saved.setSession(session);
            // The saved request is put in the same session the login request uses, so the handler
            // can find it afterwards.
            new HttpSessionRequestCache().saveRequest(saved, new MockHttpServletResponse());
        }
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/login");
        request.setSession(session);
        MockHttpServletResponse response = new MockHttpServletResponse();
        handler.onAuthenticationSuccess(request, response, new TestingAuthenticationToken(principal, null));
        // Checked on every login, including the ones that fall back to the default target.
        assertEquals(600, session.getMaxInactiveInterval());
        return response.getRedirectedUrl();
    }

    @Test
    void loginSetsTheTimeoutLogsAndRedirectsToAnAllowedSavedRequest(CapturedOutput output) throws Exception {
        // The saved path is stored as an absolute URL on the mock host, which falls under the
        // allowed prefix, so the redirect keeps it.
        assertEquals("http://localhost/app/page", login("/app/page", new Principal()));
        assertTrue(output.getOut().contains("jonas logged in"));
        assertFalse(output.getOut().contains("Failed to log user login"));
    }

    @Test
    void otherSavedRequestsAndNoneGoToTheDefaultUrl(CapturedOutput output) throws Exception {
        // /admin/page lies outside the allowed prefix and the string principal has no saved
        // request, so both end at /home; the string principal is also what produces the logging
        // failure message.
        assertEquals("/home", login("/admin/page", new Principal()));
        assertEquals("/home", login(null, "plain principal"));
        assertTrue(output.getOut().contains("Failed to log user login"));
    }
}
