/*
 * Maps a single GET endpoint that takes an encoded refresh token in the URL path.
 */
package nc.core.util.interfaces.services.auth;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

public interface RefreshTokenService {

    /**
     * The path segment binds to refreshTokenEncoded, and the call returns nothing.
     */
    @RequestMapping(value = "/refreshToken/{refreshTokenEncoded}", method = RequestMethod.GET)
    void deleteRefreshToken(@PathVariable("refreshTokenEncoded") String refreshTokenEncoded);

}
