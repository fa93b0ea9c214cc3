/*
 * Mutable holder for the values of an issued token pair. It is built whole by the constructor, or
 * filled through setters after the protected no-arg constructor leaves every field null.
 */
package nc.core.util.domain.token;

/**
 * An issued access token, its refresh token and how many seconds the access token is valid.
 */
public class TokenDetails {

    private String accessTokenValue;

    private String refreshTokenValue;

    /**
     * Counted in seconds, not milliseconds. As an Integer it may be null, so unboxing it without a
     * check can throw NullPointerException.
     */
    private Integer accessTokenValiditySeconds;

    public TokenDetails(String accessTokenValue, String refreshTokenValue, Integer accessTokenValiditySeconds) {
        this.accessTokenValue = accessTokenValue;
        this.refreshTokenValue = refreshTokenValue;
        this.accessTokenValiditySeconds = accessTokenValiditySeconds;
    }

    protected TokenDetails() {
    }

    public String getAccessTokenValue() {
        return accessTokenValue;
    }

    public void setAccessTokenValue(String accessTokenValue) {
        this.accessTokenValue = accessTokenValue;
    }

    public String getRefreshTokenValue() {
        return refreshTokenValue;
    }

    public void setRefreshTokenValue(String refreshTokenValue) {
        this.refreshTokenValue = refreshTokenValue;
    }

    public Integer getAccessTokenValiditySeconds() {
        return accessTokenValiditySeconds;
    }

    public void setAccessTokenValiditySeconds(Integer accessTokenValiditySeconds) {
        this.accessTokenValiditySeconds = accessTokenValiditySeconds;
    }
}
