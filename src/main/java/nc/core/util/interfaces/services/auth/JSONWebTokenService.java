/*
 * Spring request mappings for token details. They fetch by token string or by base-user UUID, and
 * save by posting the details.
 */
package nc.core.util.interfaces.services.auth;

import java.util.UUID;

import nc.core.util.domain.authorization.JSONWebTokenDetails;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface JSONWebTokenService {

    /**
     * The token travels as the query parameter "token".
     */
    @RequestMapping(value = "/jsonWebToken/getByToken", method = RequestMethod.GET)
    JSONWebTokenDetails get(@RequestParam("token") String token);

    /**
     * An overload of the first get, told apart by parameter type. It is bound to the query
     * parameter "baseUserUuid" on a separate path.
     */
    @RequestMapping(value = "/jsonWebToken/getByBaseUserUuid", method = RequestMethod.GET)
    JSONWebTokenDetails get(@RequestParam("baseUserUuid") UUID baseUserUuid);

    /**
     * Sends the details as the request body and returns a JSONWebTokenDetails.
     */
    @RequestMapping(value = "/jsonWebToken/save", method = RequestMethod.POST)
    JSONWebTokenDetails save(@RequestBody JSONWebTokenDetails jsonWebTokenDetails);

}
