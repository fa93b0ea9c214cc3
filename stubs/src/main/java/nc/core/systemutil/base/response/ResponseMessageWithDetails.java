// Stand-in for the maker's unpublished nc.core.systemutil library: written from nc.core.util's callers.
package nc.core.systemutil.base.response;

/**
 * A response message that carries a result as its details.
 */
public class ResponseMessageWithDetails<T> extends ResponseMessage {

    private T details;

    protected ResponseMessageWithDetails() {
    }

    public ResponseMessageWithDetails(Type type, String msgCode, String msgCodeTranslation, String text, T details) {
        super(type, msgCode, msgCodeTranslation, text, null);
        this.details = details;
    }

    public T getDetails() {
        return details;
    }

    public void setDetails(T details) {
        this.details = details;
    }
}
