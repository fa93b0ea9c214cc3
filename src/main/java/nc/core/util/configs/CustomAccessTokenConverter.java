/*
 * Turns a decoded token claim map into an OAuth2Authentication whose details hold a fixed set of
 * custom claims. extractAuthentication lets the parent class build the authentication, then asks
 * extractFields for the claim subset and attaches that one map as details. Subclasses can override
 * extractFields to change which claims are copied.
 */
package nc.core.util.configs;

import java.util.HashMap;
import java.util.Map;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.token.DefaultAccessTokenConverter;

public class CustomAccessTokenConverter extends DefaultAccessTokenConverter {

    @Override
    public OAuth2Authentication extractAuthentication(Map<String, ?> map) {
        // The parent converter builds the client, scopes and user authentication first; the custom
        // claims are layered on top afterwards.
        OAuth2Authentication oAuth2Authentication = super.extractAuthentication(map);
        Map<String, Object> details = extractFields(map);
        // The same map instance is set here and on the user token below, so a change made through
        // either holder shows up in both.
        oAuth2Authentication.setDetails(details);
        Authentication userAuthentication = oAuth2Authentication.getUserAuthentication();
        // Only a UsernamePasswordAuthenticationToken gets the details; any other user
        // authentication type, or none at all, is left as the parent built it.
        if (userAuthentication instanceof UsernamePasswordAuthenticationToken) {
            ((UsernamePasswordAuthenticationToken) userAuthentication).setDetails(details);
        }
        return oAuth2Authentication;
    }

    /**
     * Copies 15 named claims into a new HashMap. A claim absent from the token is still stored,
     * with a null value, so the key set is the same for every token.
     */
    protected Map extractFields(Map<String, ?> map) {
        Map mapOfAdditionalFields = new HashMap<>();
        mapOfAdditionalFields.put("iss", map.get("iss"));
        mapOfAdditionalFields.put("iss_user_uuid", map.get("iss_user_uuid"));
        mapOfAdditionalFields.put("rep_uuid", map.get("rep_uuid"));
        mapOfAdditionalFields.put("user_uuid", map.get("user_uuid"));
        mapOfAdditionalFields.put("rep_user_uuid", map.get("rep_user_uuid"));
        mapOfAdditionalFields.put("representative_user_code", map.get("representative_user_code"));
        mapOfAdditionalFields.put("represented_user_code", map.get("represented_user_code"));
        mapOfAdditionalFields.put("user_name", map.get("user_name"));
        mapOfAdditionalFields.put("phone_number", map.get("phone_number"));
        mapOfAdditionalFields.put("user_surname", map.get("user_surname"));
        mapOfAdditionalFields.put("username", map.get("username"));
        mapOfAdditionalFields.put("legal_user_name", map.get("legal_user_name"));
        mapOfAdditionalFields.put("role_name_list", map.get("role_name_list"));
        mapOfAdditionalFields.put("locale", map.get("locale"));
        mapOfAdditionalFields.put("token_type", map.get("token_type"));
        return mapOfAdditionalFields;
    }

}
