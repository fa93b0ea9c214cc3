/*
 * Shared string and UUID constants: claim keys for token detail maps, HTTP header names, guest
 * defaults and other fixed values.
 */
package nc.core.util.configs;

import java.util.UUID;

public class Constants {

	public static final String emptyParam = "NONE_PROVIDED";

	public static final String webActionsContextPath = "/action";

	public static final UUID defaultGuestUuid = UUID.fromString("00000000-0000-0000-0000-000000000000");
	public static final UUID defaultGuestRoleUuid = UUID.fromString("00000000-0000-0000-0000-000000000000");
	public static final String guestUuidKey = "guestUuid";
	public static final String guestRoleUuidKey = "guestRoleUuid";
	
	/**
	 * Most of these are claim-map keys that AuthenticationToken reads in fillTokenDetails and
	 * writes in getTokenDetails and setTokenDetails. Renaming one changes both the claim looked up
	 * and the map entry written.
	 */
	public static final String ISS = "iss";
	public static final String ISSUER_USER_UUID = "iss_user_uuid";
	public static final String USER_UUID = "user_uuid";
	public static final String REPRESENTATIVE_USER_UUID = "rep_user_uuid";
	public static final String REPRESENTATIVE_UUID = "rep_uuid";
	public static final String USERNAME = "username";
	public static final String USER_NAME = "user_name";
	public static final String USER_SURNAME = "user_surname";
	public static final String REPRESENTATIVE_USER_CODE = "representative_user_code";
	public static final String REPRESENTED_USER_CODE = "represented_user_code";
	public static final String LEGAL_USER_NAME = "legal_user_name";
	public static final String ROLE_NAME_LIST = "role_name_list";
	public static final String ROLE_UUID_LIST = "role_uuid_list";

	public static final String CLIENT_ID = "client_id";

	public static final String AUTHORITIES = "authorities";

	public static final String JTI = "jti";
	public static final String ATI = "ati";
	public static final String SCOPE = "scope";
	public static final String EXP = "exp";
	/**
	 * TOKEN_TYPE and PHONE_NUMBER are also read and written by AuthenticationToken under these
	 * names.
	 */
	public static final String TOKEN_TYPE = "token_type";
	public static final String PERSON_CODE = "person_code";
	public static final String PHONE_NUMBER = "phone_number";
	public static final String FIRST_NAME = "first_name";
	public static final String LAST_NAME = "last_name";
	public static final String IS_REGISTRATION = "isRegistration";
	public static final String IDENTITY_PROVIDER = "identityProvider";

	public static final String DELETED_SUFFIX = "_DELETED_";

	/**
	 * HTTP header names compare case-insensitively, so lookups using this and the header constants
	 * below should not depend on case.
	 */
	public static final String AUTHORIZATION = "Authorization";

	/**
	 * LOCALE and AUTHENTICATED are token map keys as well; AUTHENTICATED is used only by
	 * getTokenDetails and setTokenDetails, not read from claims.
	 */
	public static final String LOCALE = "locale";
	public static final String IP = "ip";
	public static final String AUTHENTICATED = "authenticated";

	/**
	 * Standard header through which proxies pass the chain of client addresses.
	 */
	public static final String forwardedFor = "X-Forwarded-For";

	public static final String traceIdHeader = "X-Trace-Id";

}
