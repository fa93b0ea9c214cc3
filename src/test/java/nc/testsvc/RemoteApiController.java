/*
 * Stands in for a remote service that the tests call over HTTP. echo reports back how a call
 * arrived. file returns a fixed PDF download. The three PermissionService methods answer the
 * shared contract without any storage: save assigns an id, delete does nothing, and list returns
 * an empty page.
 */
package nc.testsvc;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.permission.PermissionFilter;
import nc.core.util.domain.permission.PermissionList;
import nc.core.util.interfaces.services.base.PermissionService;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Plays a remote service under /api: echoes what a REST call carried, serves a file, and serves
 * the PermissionService contract.
 */
@RestController
@RequestMapping("/api")
public class RemoteApiController implements PermissionService {

    /**
     * file() serves this same array on every call. The text is plain ASCII, so getBytes() gives
     * the same bytes under any default charset.
     */
    public static final byte[] FILE = "%PDF-1.4 remote file".getBytes();

    /**
     * No HTTP method is set, so every verb reaches echo and the "method" key shows which one
     * arrived.
     */
    @RequestMapping("/echo/{id}")
    public Map<String, Object> echo(@PathVariable String id, HttpServletRequest request,
                                    @RequestBody(required = false) Map<String, Object> body) {
        // LinkedHashMap keeps insertion order, so the JSON keys come out in the order they are
        // put.
        Map<String, Object> echo = new LinkedHashMap<>();
        echo.put("method", request.getMethod());
        echo.put("path", request.getRequestURI());
        echo.put("id", id);
        // A header the request lacks still gets its key, with a null value.
        for (String header : new String[]{"locale", "ip", "file_format", "accept", "content-type", "x-custom"}) {
            echo.put(header, request.getHeader(header));
        }
        // Because the body is not required, a call without one, such as a GET, puts null here.
        echo.put("body", body);
        return echo;
    }

    @GetMapping("/files/{name}")
    public ResponseEntity<byte[]> file(@PathVariable String name) {
        // The name goes unquoted into the filename parameter, and the content type is PDF whatever
        // the name says.
        return ResponseEntity.ok().contentType(MediaType.APPLICATION_PDF)
                .header(HttpHeaders.CONTENT_DISPOSITION, "attachment; filename=" + name).body(FILE);
    }

    public PermissionDetails save(PermissionDetails permission) {
        // Mutates and returns the same object it was given; a null argument throws
        // NullPointerException.
        permission.setId(7);
        return permission;
    }

    public void delete(Integer id) {
    }

    public PermissionList list(PermissionFilter filter) {
        // Only the filter's page size is copied; the other two arguments are fixed, and a null
        // filter throws NullPointerException.
        return new PermissionList(filter.getPageSize(), 0, null);
    }
}
