/*
 * Encodes a single file-like value as a multipart/form-data body on a Feign RequestTemplate.
 * process writes the opening boundary, then calls writeByteOrFile, which picks writeFile or
 * writeByteArray by the value's type, and finally writes the closing boundary. Text goes through a
 * PrintWriter, while raw bytes go straight into the ByteArrayOutputStream underneath it. For that
 * reason each part header is flushed before its bytes are written, which keeps the two streams in
 * order.
 */
package nc.core.util.processors;

import feign.Request;
import feign.RequestTemplate;
import feign.Util;
import feign.codec.EncodeException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.springframework.web.multipart.MultipartFile;

/**
 * Form data encoder that supports multipart encoding.
 */
public class MultipartEncodedDataProcessor implements FormDataProcessor {
    public static final String CONTENT_TYPE = "multipart/form-data";
    private static final String CRLF = "\r\n";

    @Override
    public void process(Object data, RequestTemplate template) {
        // The boundary is the current time in milliseconds written in hex; for example, 4096 ms
        // gives "1000".
        String boundary = createBoundary();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final PrintWriter writer = new PrintWriter(bos);

        if (isPayload(data)) {
            writer.append("--").append(boundary).append(CRLF);
            // A MultipartFile keeps its own field name, while a File or byte[] is sent under the
            // field name "file".
            writeByteOrFile(bos, writer, data instanceof MultipartFile ? ((MultipartFile) data).getName() : "file", data);
            // This flush pushes the closing boundary into bos; without it, toByteArray would miss
            // the tail.
            writer.append(CRLF).append("--").append(boundary).append("--").append(CRLF).flush();
        }
        // The body is the payload as one part between boundaries, and it is empty when data is not a payload.
        byte[] body = bos.toByteArray();
        // Any existing Content-Type is replaced so the header carries this call's boundary, even
        // when the body is empty.
        template.removeHeader("Content-Type");
        template.header("Content-Type", CONTENT_TYPE + "; boundary=" + boundary);
        Request.Body encoded = Request.Body.encoded(body, Util.UTF_8);
        template.body(encoded);
    }

	@Override
	public String getSupportetContentType() {
		return MultipartEncodedDataProcessor.CONTENT_TYPE;
	}

    /**
     * Only a non-null File, byte[] or MultipartFile counts as a payload.
     */
    protected boolean isPayload(Object value) {
        return value != null && (value instanceof File || value instanceof byte[] || value instanceof MultipartFile);
    }

    /**
     * Wraps any IOException from reading a File or a MultipartFile's bytes in Feign's
     * EncodeException.
     */
    protected void writeByteOrFile(OutputStream os, final PrintWriter writer,
                                   final String name, Object value) {
        try {
            if (value instanceof MultipartFile) {
                MultipartFile file = (MultipartFile) value;
                writeByteArray(os, writer, name, file.getOriginalFilename(), file.getContentType(), file.getBytes());
            } else if (value instanceof byte[]) {
                writeByteArray(os, writer, name, null, null, (byte[]) value);
            } else {
                // A File gets no content type here, so its part is labelled
                // application/octet-stream.
                writeFile(os, writer, name, null, (File) value);
            }
        } catch (IOException ex) {
            throw new EncodeException("Could not write the multipart payload", ex);
        }
    }

    private String createBoundary() {
        return Long.toHexString(System.currentTimeMillis());
    }

    protected void writeFile(OutputStream os, final PrintWriter writer,
                             final String fieldName, final String contentType, final File file)
            throws IOException {

        // The part's filename is the file's last path component, without its directory.
        writePartHeaders(writer, fieldName, file.getName(), contentType);
        InputStream in = null;
        try {
            in = new FileInputStream(file);

            // Copies the file in 1024-byte chunks directly to os, bypassing the writer; a
            // 2500-byte file, for example, takes reads of 1024, 1024 and 452 bytes.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                os.write(buf, 0, len);
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
        writer.flush();
    }

    /**
     * Writes the part headers, then the bytes exactly as given.
     */
    protected void writeByteArray(final OutputStream os,
                                  final PrintWriter writer, final String fieldName,
                                  final String filename, final String contentType,
                                  final byte[] content) throws IOException {

        writePartHeaders(writer, fieldName, filename, contentType);
        os.write(content);
        writer.flush();
    }

    /**
     * Writes the Content-Disposition and Content-Type lines plus the blank line that ends the part
     * headers, and leaves out the filename when it is null, as for byte arrays. The closing flush
     * is what keeps these headers ahead of the bytes the caller writes to the stream underneath.
     */
    private void writePartHeaders(PrintWriter writer, String fieldName, String filename, String contentType) {
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName).append('"');
        if (filename != null) {
            writer.append("; filename=\"").append(filename).append('"');
        }
        writer.append(CRLF).append("Content-Type: ").append(contentType != null ? contentType : "application/octet-stream")
                .append(CRLF).append(CRLF).flush();
    }
}
