/*
 * Keeps JSON web token details in an in-memory map keyed by token string and serves the token
 * service contract under /auth. Both readers throw GeneralException with GEN_ResourceNotFound when
 * nothing matches, and save replaces any entry that has the same token. Any exception thrown here
 * is passed to ExceptionUtils.handleException, which builds the response.
 */
package nc.example;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import nc.core.util.domain.authorization.JSONWebTokenDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;
import nc.core.util.interfaces.services.auth.JSONWebTokenService;
import nc.core.util.utils.ExceptionUtils;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Plays the authorization server: keeps tokens in memory and serves them under /auth.
 */
@RestController
@RequestMapping("/auth")
public class AuthorizationServerController implements JSONWebTokenService {

    /**
     * Entries live only as long as this bean. ConcurrentHashMap lets parallel requests read and
     * write, but it rejects null keys, so saving a token whose text is null throws
     * NullPointerException.
     */
    private final Map<String, JSONWebTokenDetails> tokens = new ConcurrentHashMap<>();

    public JSONWebTokenDetails get(String token) {
        JSONWebTokenDetails details = tokens.get(token);
        if (details == null) {
            throw new GeneralException(MessageCodes.GEN_ResourceNotFound, "Token not found");
        }
        return details;
    }

    /**
     * Scans every stored token; if several share the uuid, which one comes first is unspecified. A
     * null uuid throws NullPointerException once any token is stored, while an empty map gives the
     * not-found exception.
     */
    public JSONWebTokenDetails get(UUID baseUserUuid) {
        return tokens.values().stream().filter(t -> baseUserUuid.equals(t.getBaseUserUuid())).findFirst()
                .orElseThrow(() -> new GeneralException(MessageCodes.GEN_ResourceNotFound, "Token not found"));
    }

    public JSONWebTokenDetails save(JSONWebTokenDetails jsonWebTokenDetails) {
        tokens.put(jsonWebTokenDetails.getToken(), jsonWebTokenDetails);
        return jsonWebTokenDetails;
    }

    @ExceptionHandler(Exception.class)
    public ResponseEntity<Exception> handle(HttpServletRequest request, Exception exception) {
        return ExceptionUtils.handleException(request, exception);
    }
}
