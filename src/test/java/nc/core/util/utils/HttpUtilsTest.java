/*
 * Tests HttpUtils, which copies a remote file stream into a servlet response. For a status other
 * than 200 it turns the JSON body into a response message or a thrown exception instead. The same
 * outputStreamToResponse path is fed by plain status and stream arguments and by a Feign Response.
 * sendSimpleFileResponse builds a download entity from an in-memory file. The stream helper wraps
 * text as UTF-8 bytes.
 */
package nc.core.util.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import feign.Request;
import feign.Response;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import nc.core.systemutil.base.response.ResponseMessage;
import nc.core.systemutil.base.response.ResponseMessageWithDetails;
import nc.core.util.domain.simpleFile.SimpleFileDetails;
import nc.core.util.domain.stream.StreamDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.mock.web.MockHttpServletResponse;

class HttpUtilsTest {

    private static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void okStatusCopiesTheFileIntoTheResponse() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // Status 200 copies all five bytes, sets a Content-Disposition naming a.txt and returns a
        // success message whose details hold the length.
        ResponseMessageWithDetails<StreamDetails> message = HttpUtils.outputStreamToResponse(200, stream("bytes"), 5L, "a.txt", null, response);
        assertEquals(ResponseMessage.Type.success, message.getType());
        assertEquals(5L, message.getDetails().getLength());
        assertEquals("bytes", response.getContentAsString());
        assertTrue(response.getHeader(HttpHeaders.CONTENT_DISPOSITION).contains("a.txt"));
    }

    @Test
    void otherStatusesAnswerTheErrorTheBodyHolds() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // A 404 body shaped as a response message is parsed and returned; nothing is written to
        // the servlet response.
        ResponseMessageWithDetails<StreamDetails> message = HttpUtils.outputStreamToResponse(404,
                stream("{\"type\":\"error\",\"msgCode\":\"GEN_ResourceNotFound\",\"text\":\"none\",\"details\":{\"length\":0}}"), 0L, "a.txt", null, response);
        assertEquals("GEN_ResourceNotFound", message.getMsgCode());
        assertEquals(0L, message.getDetails().getLength());
        assertEquals(0, response.getContentAsByteArray().length);

        // A body with msgCode, message and stackTrace fields is thrown as a GeneralException with
        // the registered code resolved from its string and the body's message as text.
        GeneralException coded = assertThrows(GeneralException.class, () -> HttpUtils.outputStreamToResponse(500,
                stream("{\"msgCode\":\"USER_NotFound\",\"message\":\"no user\",\"stackTrace\":[]}"), 0L, "a.txt", null, response));
        assertSame(MessageCodes.USER_NotFound, coded.getMsgCode());
        assertEquals("no user", coded.getMessage());

        // With no msgCode the thrown exception falls back to GEN_UnknownFailure, and the unknown
        // field does not stop parsing.
        GeneralException uncoded = assertThrows(GeneralException.class, () -> HttpUtils.outputStreamToResponse(500,
                stream("{\"message\":\"failed\",\"other\":1}"), 0L, "a.txt", null, response));
        assertSame(MessageCodes.GEN_UnknownFailure, uncoded.getMsgCode());
    }

    @Test
    void feignResponseIsReadByStatusAndLengthAndClosed() throws Exception {
        // An array lets the anonymous stream record its close call, since locals captured by an
        // inner class must be effectively final.
        boolean[] closed = {false};
        InputStream body = new ByteArrayInputStream("pdf".getBytes()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        // The Feign response has status 200, a three-byte body and a Content-Length header of 3.
        Response feignResponse = Response.builder().status(200)
                .headers(Map.<String, java.util.Collection<String>>of("Content-Length", List.of("3")))
                .request(Request.create(Request.HttpMethod.GET, "/file", Collections.emptyMap(), null, StandardCharsets.UTF_8, null))
                .body(body, 3).build();
        MockHttpServletResponse response = new MockHttpServletResponse();

        assertEquals(3L, HttpUtils.outputStreamToResponse(feignResponse, "f.pdf", response).getDetails().getLength());
        assertEquals("pdf", response.getContentAsString());
        // The helper closes the Feign body once it has copied it.
        assertTrue(closed[0]);
    }

    @Test
    void simpleFileIsAnsweredWithItsContentTypeAndName() {
        // The file's text becomes the body bytes, its type becomes the Content-Type, and its name
        // becomes the disposition filename.
        HttpEntity<byte[]> entity = HttpUtils.sendSimpleFileResponse(new SimpleFileDetails("help.html", "text/html", "<p>help</p>"), true);
        assertArrayEquals("<p>help</p>".getBytes(), entity.getBody());
        assertEquals("text/html", entity.getHeaders().getContentType().toString());
        assertEquals("help.html", entity.getHeaders().getContentDisposition().getFilename());
    }
}
