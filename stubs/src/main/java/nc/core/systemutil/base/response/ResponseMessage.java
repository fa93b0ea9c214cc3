// Stand-in for the maker's unpublished nc.core.systemutil library: written from nc.core.util's callers.
package nc.core.systemutil.base.response;

import java.util.Map;

/**
 * A message answered to a caller: its type, message code, the code's translation, a text and a
 * map of field errors.
 */
public class ResponseMessage {

    public enum Type {
        success, error
    }

    private Type type;
    private String msgCode;
    private String msgCodeTranslation;
    private String text;
    private Map<String, String> errorMap;

    protected ResponseMessage() {
    }

    public ResponseMessage(Type type, String msgCode, String msgCodeTranslation, String text, Map<String, String> errorMap) {
        this.type = type;
        this.msgCode = msgCode;
        this.msgCodeTranslation = msgCodeTranslation;
        this.text = text;
        this.errorMap = errorMap;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgCodeTranslation() {
        return msgCodeTranslation;
    }

    public void setMsgCodeTranslation(String msgCodeTranslation) {
        this.msgCodeTranslation = msgCodeTranslation;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, String> getErrorMap() {
        return errorMap;
    }

    public void setErrorMap(Map<String, String> errorMap) {
        this.errorMap = errorMap;
    }
}
