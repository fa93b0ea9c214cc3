/*
 * Acts as an in-process JSONWebTokenService backed by a concurrent map keyed by token string. It
 * also exposes /auth endpoints that answer with fixed failure statuses, a retry hint, a thrown
 * exception, or an echo of a multipart upload. Public fields let tests read and reset its state:
 * the tokens, a counter of /busy calls, and the content type of the latest token lookup. Tests
 * that share the Spring context all see this one instance.
 */
package nc.testsvc;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.http.HttpServletRequest;

import nc.core.util.domain.authorization.JSONWebTokenDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;
import nc.core.util.interfaces.services.auth.JSONWebTokenService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;

/**
 * Plays the authorization server and the other remote services of the Feign tests, under /auth.
 */
@RestController
@RequestMapping("/auth")
public class AuthorizationServerController implements JSONWebTokenService {

    /**
     * Keyed by token string, so saving a token that is already there replaces its entry.
     */
    public final Map<String, JSONWebTokenDetails> tokens = new ConcurrentHashMap<>();
    public final AtomicInteger busyCalls = new AtomicInteger();
    /**
     * volatile so a test thread sees the value written by the request thread.
     */
    public volatile String lastContentType;

    /**
     * Spring injects a proxy for the current request, so each call reads that request's content
     * type.
     */
    @Autowired
    private HttpServletRequest request;

    /**
     * Records the content type before the lookup; an unknown token throws GeneralException with
     * GEN_ResourceNotFound.
     */
    public JSONWebTokenDetails get(String token) {
        lastContentType = request.getContentType();
        JSONWebTokenDetails details = tokens.get(token);
        if (details == null) {
            throw new GeneralException(MessageCodes.GEN_ResourceNotFound, "No token " + token);
        }
        return details;
    }

    public JSONWebTokenDetails get(UUID baseUserUuid) {
        // Linear scan that returns the first token of that base user, or null; if several match,
        // the map's iteration order decides.
        return tokens.values().stream().filter(t -> baseUserUuid.equals(t.getBaseUserUuid())).findFirst().orElse(null);
    }

    public JSONWebTokenDetails save(JSONWebTokenDetails jsonWebTokenDetails) {
        tokens.put(jsonWebTokenDetails.getToken(), jsonWebTokenDetails);
        return jsonWebTokenDetails;
    }

    @GetMapping("/unreadable")
    public ResponseEntity<String> unreadable() {
        // Status 500 with a body that is not JSON.
        return new ResponseEntity<>("not json", HttpStatus.INTERNAL_SERVER_ERROR);
    }

    @GetMapping("/empty")
    public ResponseEntity<Void> empty() {
        // Status 500 with an empty body.
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).build();
    }

    @GetMapping("/missing")
    public ResponseEntity<String> missing() {
        return new ResponseEntity<>("gone", HttpStatus.NOT_FOUND);
    }

    @GetMapping("/busy")
    public ResponseEntity<String> busy() {
        // Counted so tests can see how often a retrying client called.
        busyCalls.incrementAndGet();
        return ResponseEntity.status(HttpStatus.SERVICE_UNAVAILABLE).header(HttpHeaders.RETRY_AFTER, "1").body("busy");
    }

    @GetMapping("/failure")
    public String failure() {
        throw new IllegalStateException("broken");
    }

    @PostMapping("/upload")
    public String upload(@RequestPart("file") byte[] body) {
        // Echoes the part named file back as text decoded with the platform charset.
        return new String(body);
    }
}
