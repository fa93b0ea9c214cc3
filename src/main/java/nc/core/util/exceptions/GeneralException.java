package nc.core.util.exceptions;

import java.util.HashMap;
import java.util.Map;

import nc.core.systemutil.base.response.ResponseMessage;
import nc.core.util.enums.AbstractMessageCodes;
import nc.core.util.enums.MessageCodes;

import org.apache.commons.lang3.ObjectUtils;

/**
 * The general application exception
 */
public class GeneralException extends RuntimeException {

    /**
     * The message code
     */
    private AbstractMessageCodes msgCode;

    /**
     * The response message type
     */
    private ResponseMessage.Type type = ResponseMessage.Type.error;

    /**
     * The message of the exception
     */
    private String message;

    /**
     * The map with errors related to the cause
     */
    private Map<String, String> errorMap;

    /**
     * Leaves msgCode, message and errorMap null; type stays error.
     */
    protected GeneralException() {
    }

    /**
     * @param msgCode the message code of the exception
     * @param message the message of the exception
     */
    public GeneralException(AbstractMessageCodes msgCode, String message) {
        // Error type, no cause, empty error map.
        this(msgCode, message, ResponseMessage.Type.error, null, null);
    }

    /**
     * @param msgCode  the message code of the exception
     * @param message  the message of the exception
     * @param errorMap the map of error details
     */
    public GeneralException(AbstractMessageCodes msgCode, String message, Map<String, String> errorMap) {
        this(msgCode, message, ResponseMessage.Type.error, null, errorMap);
    }

    /**
     * @param msgCode the message code of the exception
     * @param message the message of the exception
     * @param ex      the cause exception
     */
    public GeneralException(AbstractMessageCodes msgCode, String message, Exception ex) {
        this(msgCode, message, ResponseMessage.Type.error, ex, null);
    }

    /**
     * @param msgCode  the message code of the exception
     * @param message  the message of the exception
     * @param type     the type of the exception
     * @param ex       the cause exception
     * @param errorMap the map of error details
     */
    public GeneralException(AbstractMessageCodes msgCode, String message, ResponseMessage.Type type, Exception ex, Map<String, String> errorMap) {
        // A null ex means no cause is set.
        super(ex);
        // A null code is replaced with GEN_UnknownFailure.
        this.msgCode = msgCode != null ? msgCode : MessageCodes.GEN_UnknownFailure;
        this.message = message;
        // Not defaulted: a null type overrides the field's error default.
        this.type = type;
        // After this constructor errorMap is never null; a fresh map is built even when one is
        // passed.
        this.errorMap = ObjectUtils.defaultIfNull(errorMap, new HashMap<>());
    }

    /**
     * Gets the message code
     *
     * @return the message code
     */
    public AbstractMessageCodes getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(AbstractMessageCodes msgCode) {
        // Accepts null; toString() then prints an empty code.
        this.msgCode = msgCode;
    }

    /**
     * Gets the response type
     *
     * @return {@link ResponseMessage.Type}
     */
    public ResponseMessage.Type getType() {
        return type;
    }

    public void setType(ResponseMessage.Type type) {
        this.type = type;
    }

    /**
     * Gets the detail message string of this throwable.
     *
     * @return message of the exception
     */
    @Override
    public String getMessage() {
        // Returns this class's own message, not the cause's; may be null.
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Gets error map value, related to the exception, if exists
     *
     * @return The error map
     */
    public Map<String, String> getErrorMap() {
        return errorMap;
    }

    public void setErrorMap(Map<String, String> errorMap) {
        // Accepts null, so callers cannot assume a non-null map.
        this.errorMap = errorMap;
    }

    /**
     * Returns a short description of this throwable.
     *
     * @return <code>String</code>
     */
    @Override
    public String toString() {
        // E.g. code GEN_UnknownFailure and message "x" give "GEN_UnknownFailure: x"; a null
        // message prints "null".
        return (this.msgCode != null ? this.msgCode.name() : "") + ": " + getMessage();
    }

    /**
     * Checks if the parameter message code equals to this general exception message code
     *
     * @param msgCode the given message code
     * @return boolean result
     */
    public boolean msgCodeEquals(AbstractMessageCodes msgCode) {
        // Throws NullPointerException when the argument is null.
        return msgCode.equals(this.msgCode);
    }
}
