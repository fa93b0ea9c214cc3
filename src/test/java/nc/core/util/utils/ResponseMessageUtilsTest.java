/*
 * Checks the ResponseMessageUtils factories: success messages with or without details, and error
 * messages built from a code, a fallback text, an exception and a translation. Its static helpers
 * pick the code and the text out of an exception, preferring the values a GeneralException
 * carries.
 */
package nc.core.util.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import nc.core.systemutil.base.response.ResponseMessage;
import nc.core.systemutil.base.response.ResponseMessageWithDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.junit.jupiter.api.Test;

class ResponseMessageUtilsTest {

    @Test
    void successMessagesWithAndWithoutDetails() {
        ResponseMessageWithDetails<Integer> withDetails = ResponseMessageUtils.newSuccessResponseMessage(42, "done");
        assertEquals(ResponseMessage.Type.success, withDetails.getType());
        assertEquals(42, withDetails.getDetails());
        assertEquals("done", withDetails.getText());
        // Success messages carry no message code.
        assertNull(withDetails.getMsgCode());

        ResponseMessage plain = ResponseMessageUtils.newSuccessResponseMessage("ok");
        assertEquals(ResponseMessage.Type.success, plain.getType());
        assertEquals("ok", plain.getText());
    }

    @Test
    void errorMessageFromACodeWhereTheExceptionsOwnTextWins() {
        GeneralException general = new GeneralException(MessageCodes.USER_NotFound, "own text", Map.of("field", "bad"));
        // With a GeneralException, the exception's own text and error map replace the given text;
        // the code and its translation come from the arguments.
        ResponseMessage fromGeneral = new ResponseMessageUtils().getResponseMessage(MessageCodes.USER_NotFound, "given", general, "Naudotojas nerastas");
        assertEquals(ResponseMessage.Type.error, fromGeneral.getType());
        assertEquals("USER_NotFound", fromGeneral.getMsgCode());
        assertEquals("Naudotojas nerastas", fromGeneral.getMsgCodeTranslation());
        assertEquals("own text", fromGeneral.getText());
        assertEquals(Map.of("field", "bad"), fromGeneral.getErrorMap());

        // Any other exception keeps the given text and leaves the error map null.
        ResponseMessage fromOther = new ResponseMessageUtils().getResponseMessage(MessageCodes.GEN_UnknownFailure, "given", new IllegalStateException("x"), null);
        assertEquals("given", fromOther.getText());
        assertNull(fromOther.getErrorMap());
        assertEquals(MessageCodes.USER_NotFound, ResponseMessageUtils.getMsgCodeFromException(general));
        // Exceptions that are not a GeneralException map to GEN_UnknownFailure.
        assertEquals(MessageCodes.GEN_UnknownFailure, ResponseMessageUtils.getMsgCodeFromException(new IllegalStateException()));
        assertEquals("own text", ResponseMessageUtils.getMsgTextFromException(general, "given"));
    }
}
