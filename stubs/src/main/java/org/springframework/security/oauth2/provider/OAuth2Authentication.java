// Stand-in for spring-security-oauth2, which no registry here serves: written from nc.core.util's callers.
package org.springframework.security.oauth2.provider;

import java.util.Collections;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.Authentication;

/**
 * An authentication made from an access token: the client it was issued to and, where a user
 * granted it, that user's authentication.
 */
public class OAuth2Authentication extends AbstractAuthenticationToken {

    private final String clientId;

    private final Authentication userAuthentication;

    public OAuth2Authentication(String clientId, Authentication userAuthentication) {
        super(userAuthentication == null ? Collections.emptyList() : userAuthentication.getAuthorities());
        this.clientId = clientId;
        this.userAuthentication = userAuthentication;
        setAuthenticated(true);
    }

    @Override
    public Object getCredentials() {
        return "";
    }

    @Override
    public Object getPrincipal() {
        return userAuthentication == null ? clientId : userAuthentication.getPrincipal();
    }

    public Authentication getUserAuthentication() {
        return userAuthentication;
    }
}
