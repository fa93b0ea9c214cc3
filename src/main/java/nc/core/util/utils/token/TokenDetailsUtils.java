/*
 * Packs an access token, a refresh token and the access token validity in seconds into a
 * TokenDetails, in argument order.
 */
package nc.core.util.utils.token;

import nc.core.util.domain.token.TokenDetails;

public class TokenDetailsUtils {

	public static TokenDetails newTokenDetails(String accessTokenValue, String refreshTokenValue,
			Integer accessTokenValiditySeconds) {

		return new TokenDetails(accessTokenValue, refreshTokenValue, accessTokenValiditySeconds);
	}
}
