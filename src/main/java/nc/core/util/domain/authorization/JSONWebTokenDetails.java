/*
 * Serializable value holder that ties a token string to a base user, an expiry time and a client
 * id, with plain getters and setters.
 */
package nc.core.util.domain.authorization;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.UUID;

public class JSONWebTokenDetails implements Serializable {

    private String token;

    private UUID baseUserUuid;

    private Timestamp expirationTime;

    private String clientId;


    /**
     * Stores the four values as given, with no null or expiry checks.
     */
    public JSONWebTokenDetails(String token, UUID baseUserUuid, Timestamp expirationTime, String clientId) {
        this.token = token;
        this.baseUserUuid = baseUserUuid;
        this.expirationTime = expirationTime;
        this.clientId = clientId;
    }

    /**
     * Leaves every field null; the values are then filled in through the setters.
     */
    protected JSONWebTokenDetails() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UUID getBaseUserUuid() {
        return baseUserUuid;
    }

    public void setBaseUserUuid(UUID baseUserUuid) {
        this.baseUserUuid = baseUserUuid;
    }

    public Timestamp getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(Timestamp expirationTime) {
        this.expirationTime = expirationTime;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

}
