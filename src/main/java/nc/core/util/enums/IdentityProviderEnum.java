/*
 * Lists four identity providers as a plain Java enum.
 */
package nc.core.util.enums;

public enum IdentityProviderEnum {
	CREDENTIALS, MOBILE_SIGNATURE, IPASAS, LDAP
}
