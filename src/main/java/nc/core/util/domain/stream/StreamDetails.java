/*
 * Wraps a single length as a Long, which stays null when no length is given.
 */
package nc.core.util.domain.stream;

public class StreamDetails {

    private Long length;

    public StreamDetails(Long length) {
        this.length = length;
    }

    protected StreamDetails() {
    }

    public Long getLength() {
        return length;
    }

    public void setLength(Long length) {
        this.length = length;
    }
}
