// Stand-in for the maker's unpublished nc.core.systemutil library: written from nc.core.util's callers.
package nc.core.systemutil.utils;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.MediaTypeFactory;

public class HttpUtils {

    /**
     * The bytes with their type, length and a Content-Disposition naming the file: attachment
     * when download, else inline.
     */
    public static HttpEntity<byte[]> sendSimpleFileResponse(String name, byte[] bytes, String type, boolean download) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.parseMediaType(type));
        headers.setContentLength(bytes.length);
        headers.setContentDisposition(ContentDisposition.builder(download ? "attachment" : "inline").filename(name).build());
        return new HttpEntity<>(bytes, headers);
    }

    /**
     * Sets length, type and disposition of a streamed file: inline when the extension is one of
     * extensionsList, else attachment.
     */
    public static void setContentDispositionHeaders(Long length, String filename, String extension,
                                                    List<String> extensionsList, HttpServletResponse response) {
        boolean inline = extensionsList != null && extension != null && extensionsList.contains(extension.toLowerCase());
        response.setHeader(HttpHeaders.CONTENT_DISPOSITION,
                ContentDisposition.builder(inline ? "inline" : "attachment").filename(filename).build().toString());
        response.setContentType(MediaTypeFactory.getMediaType(filename).orElse(MediaType.APPLICATION_OCTET_STREAM).toString());
        if (length != null && length > 0) {
            response.setContentLengthLong(length);
        }
    }
}
