/*
 * Reads the current token's text and looks it up in the shared registry. For example,
 * "USER_NotFound" yields MessageCodes.USER_NotFound, and text that matches no registered value
 * yields null.
 */
package nc.core.util.enums;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class AbstractMessagesCodesDeserializer extends JsonDeserializer<AbstractMessageCodes> {

    @Override
    public AbstractMessageCodes deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        String value = jp.getText();

        return AbstractMessageCodes.getInstance(value);
    }

}
