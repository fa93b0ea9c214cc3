/*
 * Writes a message code to JSON as the plain string from getValue, which
 * AbstractMessagesCodesDeserializer maps back to the instance when that string is a registered
 * value.
 */
package nc.core.util.enums;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class AbstractMessagesCodesSerializer extends JsonSerializer<AbstractMessageCodes> {

	@Override
	public void serialize(AbstractMessageCodes value, JsonGenerator gen, SerializerProvider serializers)
			throws IOException, JsonProcessingException {

		gen.writeString(value.getValue());
	}

}
