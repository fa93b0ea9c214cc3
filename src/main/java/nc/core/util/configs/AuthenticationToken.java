/*
 * Holds the identity of a request's caller: user, representative and role identifiers, names,
 * locale, identity provider and the raw authorization header. It is filled from the decoded
 * details of an OAuth2 authentication, and it can be exported as a flat map keyed by claim names
 * from Constants and applied to another token. It also yields the combined list of identifiers
 * that count as owners. Jackson records the concrete class in a type property, while the map and
 * copy getters stay out of JSON.
 */
package nc.core.util.configs;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.enums.IdentityProviderEnum;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.authentication.OAuth2AuthenticationDetails;

/**
 * The type property holds a short class name, so a subclass instance written to JSON is read back
 * as that subclass.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.MINIMAL_CLASS, include = JsonTypeInfo.As.PROPERTY, property = "type")
public class AuthenticationToken implements Serializable {

    private static final long serialVersionUID = 2237570099615271025L;

    // token details
    private String ip = null;

    /**
     * Parsed by exact enum name from the locale claim in fillTokenDetails, but taken as an enum
     * instance in setTokenDetails.
     */
    private LocaleEnum localeEnum = null;

    /**
     * Filled from the iss claim, which may hold the enum itself or its name.
     */
    private IdentityProviderEnum identityProviderEnum = null;

    /**
     * Both role lists start empty rather than null, though the list setters and setTokenDetails
     * can still set them to null.
     */
    private List<UUID> roleUuidList = new ArrayList<>();

    private List<String> roleNameList = new ArrayList<>();

    /**
     * This and the two representative UUIDs below are appended after the role UUIDs by
     * getOwnerUuidList when they are not null.
     */
    private UUID userUuid = null;

    private UUID representativeUserUuid = null;

    private UUID representativeUuid = null;

    private String representativeUserCode = null;

    private String representedUserCode = null;

    /**
     * Carried by the full constructor and the unproxied copy, but not by the token details map.
     */
    private String authorizationHeader = null;

    private boolean authenticated = false;

    /**
     * Has no constructor parameter and is absent from the token details map, so neither
     * getUnproxiedAuthenticationToken nor setSessionAuthenticationToken passes it on.
     */
    private String refreshToken = null;

    private String username = null;

    private String name = null;

    private String surname = null;

    private String phoneNumber = null;

    private String legalUserName = null;

    private String tokenType = null;

    /**
     * Leaves every field at its default; Jackson uses it when reading a token back, since the
     * other constructor has no creator annotation.
     */
    public AuthenticationToken() {
    }

    /**
     * Takes every field except refreshToken. A null role list is replaced by a fresh empty list.
     * Other arguments, including non-null lists, are stored as given, so those lists are shared
     * with the caller.
     */
    public AuthenticationToken(String ip, LocaleEnum localeEnum,
            List<UUID> roleUuidList, UUID userUuid, UUID representativeUserUuid, UUID representativeUuid,
            IdentityProviderEnum identityProviderEnum, String authorizationHeader, boolean authenticated,
            String username, String name, String surname, String phoneNumber, List<String> roleNameList, String representativeUserCode, String representedUserCode,
            String legalUserName, String tokenType) {
        this.ip = ip;
        this.localeEnum = localeEnum;
        this.roleUuidList = ObjectUtils.defaultIfNull(roleUuidList, new ArrayList<UUID>());
        this.userUuid = userUuid;
        this.representativeUserUuid = representativeUserUuid;
        this.representativeUuid = representativeUuid;
        this.identityProviderEnum = identityProviderEnum;
        this.authorizationHeader = authorizationHeader;
        this.authenticated = authenticated;
        this.username = username;
        this.name = name;
        this.surname = surname;
        this.phoneNumber = phoneNumber;
        this.roleNameList = ObjectUtils.defaultIfNull(roleNameList, new ArrayList<String>());
        this.representativeUserCode = representativeUserCode;
        this.representedUserCode = representedUserCode;
        this.legalUserName = legalUserName;
        this.tokenType = tokenType;
    }

    /**
     * Returns a new list on each call: all role UUIDs, then the user, representative user and
     * representative UUIDs, each only when not null; duplicates are kept. Example: roles [r1, r2],
     * user u and no representative give [r1, r2, u].
     */
    public List<UUID> getOwnerUuidList() {
        List<UUID> allUuidList = new ArrayList<>();
        // The null check is needed because setRoleUuidList or setTokenDetails may leave the role
        // list null.
        if (this.roleUuidList != null && this.roleUuidList.size() > 0) {
            allUuidList.addAll(this.roleUuidList);
        }
        if(this.userUuid != null) {
            allUuidList.add(this.userUuid);
        }
        if(this.representativeUserUuid != null) {
            allUuidList.add(this.representativeUserUuid);
        }
        if(this.representativeUuid != null) {
            allUuidList.add(this.representativeUuid);
        }
        return allUuidList;
    }

    public List<UUID> getRoleUuidList() {
        return roleUuidList;
    }

    /**
     * Setters return this so setTokenDetails can chain them; the list is stored by reference, null
     * included.
     */
    public AuthenticationToken setRoleUuidList(List<UUID> roleUuidList) {
        this.roleUuidList = roleUuidList;
        return this;
    }

    public UUID getUserUuid() {
        return userUuid;
    }

    public AuthenticationToken setUserUuid(UUID userUuid) {
        this.userUuid = userUuid;
        return this;
    }

    public UUID getRepresentativeUserUuid() {
        return representativeUserUuid;
    }

    public AuthenticationToken setRepresentativeUserUuid(UUID representativeUserUuid) {
        this.representativeUserUuid = representativeUserUuid;
        return this;
    }

    public IdentityProviderEnum getIdentityProviderEnum() {
        return identityProviderEnum;
    }

    public AuthenticationToken setIdentityProviderEnum(IdentityProviderEnum identityProviderEnum) {
        this.identityProviderEnum = identityProviderEnum;
        return this;
    }

    public String getAuthorizationHeader() {
        return authorizationHeader;
    }

    public AuthenticationToken setAuthorizationHeader(String authorizationHeader) {
        this.authorizationHeader = authorizationHeader;
        return this;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public AuthenticationToken setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
        return this;
    }

    public UUID getRepresentativeUuid() {
        return representativeUuid;
    }

    public AuthenticationToken setRepresentativeUuid(UUID representativeUuid) {
        this.representativeUuid = representativeUuid;
        return this;
    }

    public String getIp() {
        return ip;
    }

    public AuthenticationToken setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public LocaleEnum getLocaleEnum() {
        return localeEnum;
    }

    public AuthenticationToken setLocaleEnum(LocaleEnum localeEnum) {
        this.localeEnum = localeEnum;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public AuthenticationToken setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getName() {
        return name;
    }

    public AuthenticationToken setName(String name) {
        this.name = name;
        return this;
    }

    public String getSurname() {
        return surname;
    }

    public AuthenticationToken setSurname(String surname) {
        this.surname = surname;
        return this;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public AuthenticationToken setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public AuthenticationToken setRoleNameList(List<String> roleNameList) {
        this.roleNameList = roleNameList;
        return this;
    }

    public List<String> getRoleNameList() {
        return roleNameList;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public AuthenticationToken setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public AuthenticationToken setRepresentativeUserCode(String representativeUserCode) {
        this.representativeUserCode = representativeUserCode;
        return this;
    }

    public AuthenticationToken setRepresentedUserCode(String representedUserCode) {
        this.representedUserCode = representedUserCode;
        return this;
    }

    public AuthenticationToken setLegalUserName(String legalUserName) {
        this.legalUserName = legalUserName;
        return this;
    }

    public String getRepresentativeUserCode() {
        return representativeUserCode;
    }

    public String getRepresentedUserCode() {
        return representedUserCode;
    }

    public String getLegalUserName() {
        return legalUserName;
    }

    public String getTokenType() {
        return tokenType;
    }

    /**
     * Returns void, unlike the other setters, so setTokenDetails has to call it last in its chain.
     */
    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * Reads claims from the authentication's decoded details map. Each field set here is
     * overwritten, with null when its claim is absent. The ip, role UUID list, authorization
     * header, authenticated flag and refresh token are left untouched. The details must be
     * OAuth2AuthenticationDetails with a decoded map set; otherwise a ClassCastException or
     * NullPointerException is thrown.
     */
    public void fillTokenDetails(OAuth2Authentication oAuth2Authentication) {
        // UUID claims must be strings in standard UUID form; see getUuid for the failure cases.
        setUserUuid(getUuid(oAuth2Authentication, Constants.USER_UUID));
        setRepresentativeUserUuid(getUuid(oAuth2Authentication, Constants.REPRESENTATIVE_USER_UUID));
        setRepresentativeUuid(getUuid(oAuth2Authentication, Constants.REPRESENTATIVE_UUID));
        setUsername(getString(oAuth2Authentication, Constants.USERNAME));
        setName(getString(oAuth2Authentication, Constants.USER_NAME));
        setSurname(getString(oAuth2Authentication, Constants.USER_SURNAME));
        setLegalUserName(getString(oAuth2Authentication, Constants.LEGAL_USER_NAME));
        setRepresentativeUserCode(getString(oAuth2Authentication, Constants.REPRESENTATIVE_USER_CODE));
        setRepresentedUserCode(getString(oAuth2Authentication, Constants.REPRESENTED_USER_CODE));
        // The list is taken as is, unchecked, so its elements are whatever the decoded map holds.
        setRoleNameList(getList(oAuth2Authentication, Constants.ROLE_NAME_LIST));
        setPhoneNumber(getString(oAuth2Authentication, Constants.PHONE_NUMBER));
        setLocaleEnum(getLocaleEnum(oAuth2Authentication));
        setTokenType(getString(oAuth2Authentication, Constants.TOKEN_TYPE));

        // The issuer may already be the enum or may be its name. A name matching no constant
        // throws IllegalArgumentException, while null or any other type keeps the previous
        // provider.
        Object issObject = getObject(oAuth2Authentication, Constants.ISS);

        if (issObject instanceof IdentityProviderEnum) {
            setIdentityProviderEnum((IdentityProviderEnum) issObject);
        } else if (issObject instanceof String) {
            setIdentityProviderEnum(IdentityProviderEnum.valueOf((String) issObject));
        }

    }

    /**
     * An absent claim gives null. A non-string value throws ClassCastException, and a badly formed
     * string throws IllegalArgumentException.
     */
    protected UUID getUuid(OAuth2Authentication principal, String fieldName) {
        Object uuidString = getObject(principal, fieldName);
        return uuidString != null ? UUID.fromString((String) uuidString) : null;
    }

    protected String getString(OAuth2Authentication principal, String fieldName) {
        return (String) getObject(principal, fieldName);
    }

    /**
     * Shared lookup for the helpers above: every claim read goes through the decoded details map,
     * with unchecked casts.
     */
    protected Object getObject(OAuth2Authentication principal, String fieldName) {
        return ((Map<String, Object>) ((OAuth2AuthenticationDetails) principal.getDetails()).getDecodedDetails()).get(fieldName);
    }

    protected List getList(OAuth2Authentication principal, String fieldName) {
        return (List) getObject(principal, fieldName);
    }

    /**
     * The claim must match a LocaleEnum constant name exactly, or valueOf throws
     * IllegalArgumentException.
     */
    protected LocaleEnum getLocaleEnum(OAuth2Authentication oAuth2Authentication) {
        Object localeEnumString = getObject(oAuth2Authentication, Constants.LOCALE);
        return localeEnumString != null ? LocaleEnum.valueOf((String) localeEnumString) : null;
    }

    /**
     * Builds a fresh map keyed by claim names, holding typed values: UUIDs, enums, lists by
     * reference and a boxed authenticated flag. Absent fields appear as null entries, and the ip,
     * authorization header and refresh token are not included. The map suits setTokenDetails, not
     * fillTokenDetails, which expects strings for UUIDs and locale.
     */
    @JsonIgnore
    public Map<String, Object> getTokenDetails() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put(Constants.USER_UUID, getUserUuid());
        objectMap.put(Constants.REPRESENTATIVE_USER_UUID, getRepresentativeUserUuid());
        objectMap.put(Constants.REPRESENTATIVE_UUID, getRepresentativeUuid());
        objectMap.put(Constants.USERNAME, getUsername());
        objectMap.put(Constants.USER_NAME, getName());
        objectMap.put(Constants.USER_SURNAME, getSurname());
        objectMap.put(Constants.LEGAL_USER_NAME, getLegalUserName());
        objectMap.put(Constants.REPRESENTATIVE_USER_CODE, getRepresentativeUserCode());
        objectMap.put(Constants.REPRESENTED_USER_CODE, getRepresentedUserCode());
        objectMap.put(Constants.ROLE_NAME_LIST, getRoleNameList());
        objectMap.put(Constants.PHONE_NUMBER, getPhoneNumber());
        objectMap.put(Constants.LOCALE, getLocaleEnum());
        objectMap.put(Constants.AUTHENTICATED, isAuthenticated());
        objectMap.put(Constants.ROLE_UUID_LIST, getRoleUuidList());
        objectMap.put(Constants.TOKEN_TYPE, getTokenType());
        objectMap.put(Constants.ISS, getIdentityProviderEnum());

        return objectMap;
    }

    /**
     * Copies through the getters into a new instance of this exact class, so a subclass instance
     * yields a plain token. The role lists are shared with the source, and refreshToken is not
     * copied.
     */
    @JsonIgnore
    public AuthenticationToken getUnproxiedAuthenticationToken() {
        return new AuthenticationToken(getIp(), getLocaleEnum(), getRoleUuidList(), getUserUuid(),
                getRepresentativeUserUuid(), getRepresentativeUuid(), getIdentityProviderEnum(),
                getAuthorizationHeader(), isAuthenticated(), getUsername(), getName(), getSurname(), getPhoneNumber(), getRoleNameList(),
                getRepresentativeUserCode(), getRepresentedUserCode(), getLegalUserName(), getTokenType());
    }

    /**
     * Applies a map shaped like the output of getTokenDetails. Missing keys set fields to null,
     * including both role lists. Values must have the stored types, or a ClassCastException is
     * thrown. A missing or null authenticated entry throws NullPointerException when unboxed, and
     * the fields set earlier in the chain stay changed. The ip, authorization header and refresh
     * token are untouched.
     */
    public void setTokenDetails(Map<String, Object> tokenDetails) {
        setUsername((String) tokenDetails.get(Constants.USERNAME))
                .setName((String) tokenDetails.get(Constants.USER_NAME))
                .setSurname((String) tokenDetails.get(Constants.USER_SURNAME))
                .setLegalUserName((String) tokenDetails.get(Constants.LEGAL_USER_NAME))
                .setPhoneNumber((String) tokenDetails.get(Constants.PHONE_NUMBER))
                .setUserUuid((UUID) tokenDetails.get(Constants.USER_UUID))
                .setRepresentativeUserUuid((UUID) tokenDetails.get(Constants.REPRESENTATIVE_USER_UUID))
                .setRepresentativeUuid((UUID) tokenDetails.get(Constants.REPRESENTATIVE_UUID))
                .setRepresentativeUserCode((String) tokenDetails.get(Constants.REPRESENTATIVE_USER_CODE))
                .setRepresentedUserCode((String) tokenDetails.get(Constants.REPRESENTED_USER_CODE))
                .setRoleUuidList((List<UUID>) tokenDetails.get(Constants.ROLE_UUID_LIST))
                .setRoleNameList((List<String>) tokenDetails.get(Constants.ROLE_NAME_LIST))
                .setAuthenticated((Boolean) tokenDetails.get(Constants.AUTHENTICATED))
                .setLocaleEnum((LocaleEnum) tokenDetails.get(Constants.LOCALE))
                .setTokenType((String) tokenDetails.get(Constants.TOKEN_TYPE));

        // Same issuer handling as fillTokenDetails, so a map holding the provider's name works as
        // well as one holding the enum.
        Object issObject = tokenDetails.get(Constants.ISS);

        if (issObject instanceof IdentityProviderEnum) {
            setIdentityProviderEnum((IdentityProviderEnum) issObject);
        } else if (issObject instanceof String) {
            setIdentityProviderEnum(IdentityProviderEnum.valueOf((String) issObject));
        }
    }

    /**
     * Copies from this token into the argument, not the reverse. The argument's mapped fields are
     * overwritten, while its ip, authorization header and refresh token stay; a null argument
     * throws NullPointerException.
     */
    public void setSessionAuthenticationToken(AuthenticationToken sessionAuthenticationToken) {
        Map<String, Object> tokenDetails = getTokenDetails();
        sessionAuthenticationToken.setTokenDetails(tokenDetails);
    }
}
