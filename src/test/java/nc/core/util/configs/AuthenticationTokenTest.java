/*
 * Builds an OAuth2Authentication from a claim map with CustomAccessTokenConverter, wraps its
 * details the way a resource server does, and checks what AuthenticationToken reads from them.
 * Further tests cover copying details onto a session token, the order of owner uuids, the plain
 * copy made from a subclass, and how the token's class survives a JSON round trip. SessionToken
 * only serves to make the concrete class differ from AuthenticationToken.
 */
package nc.core.util.configs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.config.JacksonConfig;
import nc.core.util.enums.IdentityProviderEnum;

import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;

class AuthenticationTokenTest {

    /**
     * JUnit makes a new instance for each test by default, so each test sees fresh random uuids.
     */
    private final UUID userUuid = UUID.randomUUID();
    private final UUID representativeUserUuid = UUID.randomUUID();

    /**
     * The issuer is a parameter because it carries the identity provider: tests pass its name as a
     * String, the enum itself, or null.
     */
    private OAuth2Authentication authenticate(Object issuer) {
        Map<String, Object> claims = new HashMap<>();
        claims.put("user_uuid", userUuid.toString());
        claims.put("rep_user_uuid", representativeUserUuid.toString());
        claims.put("username", "jonas");
        claims.put("user_name", "Jonas");
        claims.put("user_surname", "Jonaitis");
        claims.put("legal_user_name", "UAB Jonas");
        claims.put("representative_user_code", "R1");
        claims.put("represented_user_code", "R2");
        claims.put("role_name_list", Arrays.asList("ADMIN", "USER"));
        claims.put("phone_number", "+370600");
        claims.put("locale", "en");
        claims.put("token_type", "bearer");
        claims.put("iss", issuer);
        claims.put("exp", 123);
        OAuth2Authentication authentication = new CustomAccessTokenConverter().extractAuthentication(claims);
        // The resource server keeps the extracted details as the decoded details of the token.
        OAuth2AuthenticationDetails details = new OAuth2AuthenticationDetails("Bearer", "token");
        details.setDecodedDetails(authentication.getDetails());
        authentication.setDetails(details);
        return authentication;
    }

    @Test
    void claimsBecomeDetailsOfBothAuthentications() {
        Map<String, Object> claims = new HashMap<>();
        claims.put("username", "jonas");
        claims.put("exp", 123);
        OAuth2Authentication authentication = new CustomAccessTokenConverter().extractAuthentication(claims);
        Map<String, Object> details = (Map<String, Object>) authentication.getDetails();
        assertEquals("jonas", details.get("username"));
        // Only two claims are given, yet the details still hold a rep_uuid key with a null value,
        // so the converter writes a fixed set of keys; exp is left out of them.
        assertTrue(details.containsKey("rep_uuid"));
        assertNull(details.get("rep_uuid"));
        assertFalse(details.containsKey("exp"));
        // The OAuth2 authentication and its user authentication hold the very same map.
        assertSame(details, ((UsernamePasswordAuthenticationToken) authentication.getUserAuthentication()).getDetails());
    }

    @Test
    void fillTokenDetailsReadsTheDecodedClaims() {
        AuthenticationToken token = new AuthenticationToken();
        token.fillTokenDetails(authenticate("LDAP"));
        assertEquals(userUuid, token.getUserUuid());
        assertEquals(representativeUserUuid, token.getRepresentativeUserUuid());
        // Null because the claims hold rep_user_uuid but no rep_uuid; the two keys feed different
        // getters.
        assertNull(token.getRepresentativeUuid());
        assertEquals("jonas", token.getUsername());
        assertEquals("Jonas", token.getName());
        assertEquals("Jonaitis", token.getSurname());
        assertEquals("UAB Jonas", token.getLegalUserName());
        assertEquals("R1", token.getRepresentativeUserCode());
        assertEquals("R2", token.getRepresentedUserCode());
        assertEquals(Arrays.asList("ADMIN", "USER"), token.getRoleNameList());
        assertEquals("+370600", token.getPhoneNumber());
        assertEquals(LocaleEnum.en, token.getLocaleEnum());
        assertEquals("bearer", token.getTokenType());
        // The issuer String LDAP is resolved to the enum constant of that name.
        assertEquals(IdentityProviderEnum.LDAP, token.getIdentityProviderEnum());

        token.fillTokenDetails(authenticate(IdentityProviderEnum.MOBILE_SIGNATURE));
        assertEquals(IdentityProviderEnum.MOBILE_SIGNATURE, token.getIdentityProviderEnum());
        // A null issuer leaves the provider from the previous fill in place, so a missing claim
        // does not clear an earlier value.
        token.fillTokenDetails(authenticate(null));
        assertEquals(IdentityProviderEnum.MOBILE_SIGNATURE, token.getIdentityProviderEnum());
    }

    @Test
    void detailsCarryOntoTheSessionToken() {
        AuthenticationToken token = new AuthenticationToken();
        token.fillTokenDetails(authenticate("CREDENTIALS"));
        token.setAuthenticated(true).setRoleUuidList(Arrays.asList(UUID.randomUUID())).setIp("10.0.0.1");

        AuthenticationToken session = new AuthenticationToken().setIp("kept");
        // Setting the session token copies the token details onto it. Afterwards both report the
        // same details and identity provider, while the session keeps its own ip.
        token.setSessionAuthenticationToken(session);
        assertEquals(token.getTokenDetails(), session.getTokenDetails());
        assertEquals("kept", session.getIp());
        assertEquals(IdentityProviderEnum.CREDENTIALS, session.getIdentityProviderEnum());
    }

    @Test
    void ownerUuidsAndTheUnproxiedToken() {
        UUID role = UUID.randomUUID();
        SessionToken token = new SessionToken();
        token.setRoleUuidList(Arrays.asList(role)).setUserUuid(userUuid).setRepresentativeUserUuid(representativeUserUuid)
                .setRefreshToken("refresh").setUsername("jonas");
        // Worked order: role uuids first, then the user uuid, then the representative user uuid.
        assertEquals(Arrays.asList(role, userUuid, representativeUserUuid), token.getOwnerUuidList());

        // The plain copy is exactly AuthenticationToken; it keeps the username and owner uuids and
        // drops the refresh token.
        AuthenticationToken plain = token.getUnproxiedAuthenticationToken();
        assertEquals(AuthenticationToken.class, plain.getClass());
        assertEquals("jonas", plain.getUsername());
        assertNull(plain.getRefreshToken());
        assertEquals(token.getOwnerUuidList(), plain.getOwnerUuidList());
    }

    @Test
    void jsonReadsBackAsTheTokensOwnClass() throws Exception {
        ObjectMapper mapper = new JacksonConfig().mappingJackson2HttpMessageConverter().getObjectMapper();
        SessionToken token = new SessionToken();
        token.setUsername("jonas").setLocaleEnum(LocaleEnum.lt).setUserUuid(userUuid);
        // Read back as the base type, the JSON still yields SessionToken, so the written JSON
        // records the concrete class.
        AuthenticationToken read = mapper.readValue(mapper.writeValueAsString(token), AuthenticationToken.class);
        assertEquals(SessionToken.class, read.getClass());
        assertEquals("jonas", read.getUsername());
        assertEquals(userUuid, read.getUserUuid());
        assertEquals(LocaleEnum.lt, read.getLocaleEnum());
    }

    /**
     * Static, so Jackson can create it when reading without an outer instance.
     */
    public static class SessionToken extends AuthenticationToken {
    }
}
