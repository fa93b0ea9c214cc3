// Stand-in for spring-security-oauth2, which no registry here serves: written from nc.core.util's callers.
package org.springframework.security.oauth2.provider.authentication;

/**
 * The details a resource server keeps of a request's access token: its type and value, and the
 * token's decoded details once they are known.
 */
public class OAuth2AuthenticationDetails {

    private final String tokenType;

    private final String tokenValue;

    private Object decodedDetails;

    public OAuth2AuthenticationDetails(String tokenType, String tokenValue) {
        this.tokenType = tokenType;
        this.tokenValue = tokenValue;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public Object getDecodedDetails() {
        return decodedDetails;
    }

    public void setDecodedDetails(Object decodedDetails) {
        this.decodedDetails = decodedDetails;
    }
}
