/*
 * Login success handler that sets the session inactivity timeout, logs the login and then lets the
 * saved-request redirect logic run. The redirect target comes from NCHttpSessionRequestCache. That
 * cache keeps a saved request only when its redirect URL starts with an allowed prefix. Otherwise
 * it hands back a placeholder that points at the default URL, so the parent handler always finds a
 * saved request to redirect to.
 */
package nc.core.util.configs;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import nc.core.systemutil.utils.MarkerUtils;
import nc.core.systemutil.utils.ParameterUtils;
import nc.core.util.enums.LogActionEnum;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.SavedRequestAwareAuthenticationSuccessHandler;
import org.springframework.security.web.savedrequest.HttpSessionRequestCache;
import org.springframework.security.web.savedrequest.SavedRequest;

public class SessionTimeoutAuthenticationSuccessHandler extends SavedRequestAwareAuthenticationSuccessHandler {

    private int sessionTimeOutInSeconds;

    private Logger logger = LoggerFactory.getLogger(SessionTimeoutAuthenticationSuccessHandler.class);


    /**
     * allowedUriArray is wrapped as a fixed-size list view; the cache installed here replaces the
     * parent's default request cache.
     */
    public SessionTimeoutAuthenticationSuccessHandler(int sessionTimeOutInSeconds, String defaultWebUri, String[] allowedUriArray) {
        this.sessionTimeOutInSeconds = sessionTimeOutInSeconds;
        setRequestCache(new NCHttpSessionRequestCache(defaultWebUri, Arrays.asList(allowedUriArray)));
    }

    /**
     * Reads the private username and uuid fields of the principal by reflection. Any failure, such
     * as a principal without those fields, is caught and logged, so login logging can never abort
     * the login itself.
     */
    private void logLogin(Authentication authentication) {
        try {
            Object principal = authentication.getPrincipal();
            Object username = FieldUtils.readField(principal, "username", true);
            Object uuid = FieldUtils.readField(principal, "uuid", true);
            logger.info(
                    String.format("%s logged in", username),
                    ParameterUtils.mapParameters(
                            "action", LogActionEnum.LOGIN,
                            "userUuid", uuid
                    )
            );
        } catch (Exception e) {
            logger.error(MarkerUtils.ncMarker(), "Failed to log user login", e);
        }
    }

    @Override
    public void onAuthenticationSuccess(HttpServletRequest request,
                                        HttpServletResponse response, Authentication authentication)
            throws ServletException, IOException {
        // getSession() creates a session if none exists, so the timeout always applies. It runs
        // before the parent redirect, so the session is configured before the response is
        // committed.
        request.getSession().setMaxInactiveInterval(sessionTimeOutInSeconds);
        logLogin(authentication);
        // The parent reads the saved request through the custom cache and redirects to its URL.
        super.onAuthenticationSuccess(request, response, authentication);
    }

    /**
     * Request cache that limits post-login redirects to allowed URL prefixes and falls back to a
     * default URL.
     */
    public static class NCHttpSessionRequestCache extends HttpSessionRequestCache {

        private String defaultUrl;

        private List<String> allowedUrlList;

        public NCHttpSessionRequestCache(String defaultUrl, List<String> allowedUrlList) {
            this.defaultUrl = defaultUrl;
            this.allowedUrlList = allowedUrlList;
        }

        @Override
        public SavedRequest getRequest(HttpServletRequest currentRequest, HttpServletResponse response) {
            // Takes the request the parent cache saved for this session, if any.
            SavedRequest request = super.getRequest(currentRequest, response);
            if (request != null) {
                String redirectUrl = request.getRedirectUrl();
                // With a null list every saved request is kept; with an empty list none match, so
                // the default URL is always used.
                if (allowedUrlList != null) {
                    // Prefix match only, for example with prefix "/a" a redirect to "/a/b" is kept
                    // while "/c" is discarded.
                    boolean present = allowedUrlList.stream().filter(s -> redirectUrl.startsWith(s)).findAny().isPresent();
                    if (!present) {
                        request = null;
                    }
                }
            }
            if (request == null) {
                // Placeholder saved request whose only meaningful value is the redirect URL. The
                // other accessors return null, or an empty array for parameter values.
                request = new SavedRequest() {

                    @Override
                    public String getRedirectUrl() {
                        return defaultUrl;
                    }


                    @Override
                    public List<Cookie> getCookies() {
                        return null;
                    }

                    @Override
                    public String getMethod() {
                        return null;
                    }

                    @Override
                    public List<String> getHeaderValues(String name) {
                        return null;
                    }

                    @Override
                    public Collection<String> getHeaderNames() {
                        return null;
                    }

                    @Override
                    public List<Locale> getLocales() {
                        return null;
                    }

                    @Override
                    public String[] getParameterValues(String name) {
                        return new String[0];
                    }

                    @Override
                    public Map<String, String[]> getParameterMap() {
                        return null;
                    }
                };
            }

            return request;
        }
    }


}
