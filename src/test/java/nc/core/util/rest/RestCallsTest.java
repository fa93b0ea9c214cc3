/*
 * Runs the remote call helpers against the test service's own echo and file endpoints on a random
 * port. RemoteApiService resolves relative paths under /api and fills path variables from a map,
 * while its RestTemplate extension takes full URLs and positional variables. The echo answer
 * reports the method, path, body and headers it got. That shows each call carries locale and ip
 * values taken from TestUserRequestService, plus a file format header. One test changes that
 * shared service bean and restores its fields afterwards.
 */
package nc.core.util.rest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.stream.StreamDetails;
import nc.testsvc.RemoteApiController;
import nc.testsvc.RemoteApiService;
import nc.testsvc.TestServiceApplication;
import nc.testsvc.TestServiceApplication.TestUserRequestService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.mock.web.MockHttpServletResponse;

@SpringBootTest(classes = TestServiceApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class RestCallsTest {

    @Autowired
    private RemoteApiService remoteApiService;

    @Autowired
    private TestUserRequestService userRequestService;

    @LocalServerPort
    private int port;

    @Test
    void callsCarryTheUserRequestAndConvertTheAnswer() {
        Map<String, Object> get = remoteApiService.getForObject("/echo/{id}", Map.class, Map.of("id", "g1"));
        assertEquals("GET", get.get("method"));
        assertEquals("/api/echo/g1", get.get("path"));
        assertEquals("lt", get.get("locale"));
        assertEquals("127.0.0.1", get.get("ip"));
        assertEquals("pdf", get.get("file_format"));
        // The default Accept header includes JSON.
        assertTrue(get.get("accept").toString().contains("application/json"));

        // A plain object body is sent as JSON, as the echoed content type and body show.
        Map<String, Object> post = remoteApiService.postForObject("/echo/p1", Map.of("name", "value"), Map.class);
        assertEquals("POST", post.get("method"));
        assertTrue(post.get("content-type").toString().startsWith("application/json"));
        assertEquals(Map.of("name", "value"), post.get("body"));
        assertEquals("lt", post.get("locale"));

        Map<String, Object> put = remoteApiService.putForObject("/echo/{id}", Map.of("n", 1), Map.class, Map.of("id", "u1"));
        assertEquals("PUT", put.get("method"));
        assertEquals("/api/echo/u1", put.get("path"));
        assertEquals(Map.of("n", 1), put.get("body"));

        // deleteForObject with a null body still returns the converted answer; the {id} variable
        // is filled positionally with "d1".
        Map<String, Object> delete = remoteApiService.getRestTemplateExtension()
                .deleteForObject("http://localhost:" + port + "/api/echo/{id}", null, Map.class, "d1");
        assertEquals("DELETE", delete.get("method"));
        assertEquals("/api/echo/d1", delete.get("path"));
    }

    @Test
    void nullValuesLeaveTheirHeadersOutAndAnEntityIsSentAsItIs() {
        // The Spring context and this bean are shared across tests, so finally restores the values
        // the other tests expect.
        userRequestService.locale = null;
        userRequestService.ip = null;
        try {
            Map<String, Object> get = remoteApiService.getRestTemplateExtension()
                    .getForObject("http://localhost:" + port + "/api/echo/{id}", Map.class, "n1");
            assertNull(get.get("locale"));
            assertNull(get.get("ip"));
            // file_format is still sent, so it does not depend on the two nulled fields.
            assertEquals("pdf", get.get("file_format"));
        } finally {
            userRequestService.locale = LocaleEnum.lt;
            userRequestService.ip = "127.0.0.1";
        }

        HttpHeaders headers = new HttpHeaders();
        headers.set("x-custom", "kept");
        // A ready HttpEntity is sent as it is: its own header reaches the server and no locale
        // header is added.
        Map<String, Object> post = remoteApiService.postForObject("/echo/e1", new HttpEntity<>(Map.of("a", "b"), headers), Map.class);
        assertEquals("kept", post.get("x-custom"));
        assertEquals(Map.of("a", "b"), post.get("body"));
        assertNull(post.get("locale"));
    }

    @Test
    void remoteFileIsStreamedIntoTheServletResponse() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // executeForHttpResponse writes the remote body into the servlet response and returns
        // details holding its length; the map fills {name}.
        StreamDetails details = remoteApiService.executeForHttpResponse(HttpMethod.GET, "/files/{name}", null, response,
                Map.of("name", "report.pdf", "formats", List.of("pdf")));

        // FILE is the byte array the controller serves, so the returned length, the written bytes
        // and Content-Length must all match it.
        assertEquals(RemoteApiController.FILE.length, details.getLength());
        assertArrayEquals(RemoteApiController.FILE, response.getContentAsByteArray());
        assertEquals(RemoteApiController.FILE.length, response.getContentLength());
        assertTrue(response.getHeader(HttpHeaders.CONTENT_DISPOSITION).contains("report.pdf"));
    }
}
