/*
 * Feign ErrorDecoder that turns HTTP 500 responses into GeneralException by reading the body as
 * JSON with the given ObjectMapper. Every other status falls through to Feign's default decoding.
 */
package nc.core.util.configs;

import com.fasterxml.jackson.databind.ObjectMapper;

import feign.Response;
import feign.codec.ErrorDecoder;
import feign.jackson.JacksonDecoder;

import java.io.IOException;

import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.http.HttpStatus;

public class FeignErrorDecoder implements ErrorDecoder {

    private JacksonDecoder jacksonDecoder;

    public FeignErrorDecoder(ObjectMapper objectMapper) {
        jacksonDecoder = new JacksonDecoder(objectMapper);
    }

    public Exception decode(String methodKey, Response response) {
        try {
            if (response.status() == HttpStatus.INTERNAL_SERVER_ERROR.value()) {
                // The 500 body is expected to be a serialized GeneralException.
                GeneralException generalException = (GeneralException) jacksonDecoder.decode(response, GeneralException.class);
                if (generalException == null) {
                    // An empty 500 body decodes to null and yields GEN_UnknownFailure.
                    return new GeneralException(MessageCodes.GEN_UnknownFailure, "Empty GeneralException body");
                }
                // Keeps the remote message code, or uses GEN_UnknownFailure when it is null, and
                // chains the decoded exception as the cause.
                return new GeneralException(generalException.getMsgCode() != null ? generalException.getMsgCode() : MessageCodes.GEN_UnknownFailure, generalException.getMessage(), generalException);
            }
        } catch (IOException e) {
            // An unreadable body still gives a GeneralException rather than an IOException
            // reaching the caller.
            return new GeneralException(MessageCodes.GEN_UnknownFailure, "Error while decoding GeneralException", e);
        }
        return new Default().decode(methodKey, response);
    }
}
