// Stand-in for spring-security-oauth2, which no registry here serves: written from nc.core.util's callers.
package org.springframework.security.oauth2.provider.token;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.oauth2.provider.OAuth2Authentication;

/**
 * Turns a token's claims into an authentication: the "client_id" claim names the client, and a
 * "username" claim, when present, the user, with the "authorities" claim as that user's roles.
 */
public class DefaultAccessTokenConverter {

    public OAuth2Authentication extractAuthentication(Map<String, ?> map) {
        UsernamePasswordAuthenticationToken user = null;
        Object username = map.get("username");
        if (username != null) {
            Object authorities = map.get("authorities");
            Collection<?> names = authorities instanceof Collection ? (Collection<?>) authorities : Collections.emptyList();
            user = new UsernamePasswordAuthenticationToken(username, "N/A",
                    AuthorityUtils.createAuthorityList(names.stream().map(String::valueOf).toArray(String[]::new)));
        }
        Object clientId = map.get("client_id");
        return new OAuth2Authentication(clientId == null ? null : clientId.toString(), user);
    }
}
