/*
 * Holds relative path constants that get joined onto a service's context path. Segments in braces
 * are URI template placeholders for the caller to fill. Nested classes group the paths of separate
 * services.
 */
package nc.core.util.utils;

public class RestUrl {

	public static final String loginUrl = "/login";
	public static final String registrationUrl = "/registration";
	public static final String initializeAll = "/initialize";
	/**
	 * The {microserviceEnum} placeholder picks a single target. initializeAll, without it, covers
	 * every target.
	 */
	public static final String initialize = "/initialize/{microserviceEnum}";
	public static final String initializeParametersAll = "/initialize/parameters";
	public static final String initializeParameters = "/initialize/parameters/{microserviceEnum}";
	public static final String messagingEndpointPrefix = "/messaging";
	public static final String messagingSubscribePrefix = "/subscribe";
	/**
	 * Built when the class is initialized, giving "/messaging/subscribe".
	 */
	public static final String messagingBrokerPrefix = messagingEndpointPrefix + messagingSubscribePrefix;
	/**
	 * Resolves to "/messaging/time", under the endpoint prefix.
	 */
	public static final String serverTimeMessagingInit = messagingEndpointPrefix + "/time";
	/**
	 * Resolves to "/messaging/subscribe/time", under the broker prefix, while the init path above
	 * sits under the endpoint prefix.
	 */
	public static final String serverTimeMessagingSubscribe = messagingBrokerPrefix + "/time";
	public static final String enumList = "/enums/{enum}";

	public static class AuthorizationServer {
		public static final String refreshToken = "/refreshToken/{refreshTokenEncoded}";
		public static final String availablePersonsToImpersonate = "/persons/{code}";

		public static final String jsonWebTokenGetByToken = "/jsonWebToken/getByToken";
		public static final String jsonWebTokenGetByBaseUserUuid = "/jsonWebToken/getByBaseUserUuid";
		public static final String jsonWebTokenSave = "/jsonWebToken/save";
	}

	public static class BaseService {
		public static final String permission = "/permission";
		/**
		 * Same base as permission, with the {id} template segment for a single entry.
		 */
		public static final String permissionDelete = "/permission/{id}";
		public static final String permissionList = "/permissions";
		public static final String resourceTypes = "/resourceTypes";
		public static final String setStaticParameter = "/parameter";
	}

	public static class FaqService {
		public static final String faqGet = "/faq";
	}
}
