/*
 * Copies remote file content into a servlet response, or returns a parsed error message instead
 * when the status is not 200. The overloads differ in where the status comes from: the servlet
 * response itself, an explicit value, or a Feign response. The Feign variant works out the length
 * and status, hands off to the explicit-status overload and closes the Feign body afterwards.
 */
package nc.core.util.utils;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import feign.Response;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import nc.core.systemutil.base.response.ResponseMessageWithDetails;
import nc.core.util.domain.simpleFile.SimpleFileDetails;
import nc.core.util.domain.stream.StreamDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpStatus;
import org.springframework.util.FileCopyUtils;

public class HttpUtils extends nc.core.systemutil.utils.HttpUtils {

	/**
	 * Takes the bytes, type and name from the details and delegates to the inherited
	 * sendSimpleFileResponse overload with the download flag.
	 */
	public static HttpEntity<byte[]> sendSimpleFileResponse(SimpleFileDetails simpleFileDetails, boolean download) {
		byte[] bytes = simpleFileDetails.getContent().getBytes();
		String type = simpleFileDetails.getType();
		String name = simpleFileDetails.getName();

		return sendSimpleFileResponse(name, bytes, type, download);		
	}

	public static ResponseMessageWithDetails<StreamDetails> outputStreamToResponse(InputStream inputStream, Long length, String filename,
	                                                                               List<String> extensionsList,
	                                                                               HttpServletResponse response) throws IOException {
		// Uses the status already set on the servlet response. On any non-200 status the body is
		// read as UTF-8 JSON and returned as a ResponseMessageWithDetails of StreamDetails. No
		// headers or bytes are written to the response in that case.
		if (response.getStatus() != HttpStatus.OK.value()) {
			//this is an error response, so it should be in JSON
			String errorResponseMessage = IOUtils.toString(inputStream, "UTF-8");
			ObjectMapper mapper = new ObjectMapper();
			JavaType type = mapper.getTypeFactory().constructParametricType(ResponseMessageWithDetails.class, StreamDetails.class);

			return mapper.readValue(errorResponseMessage, type);
		}

		// Headers are set before the copy because once body bytes are committed the headers can no
		// longer change. FileCopyUtils.copy closes both streams when it finishes.
		setContentDispositionHeaders(length, filename, FilenameUtils.getExtension(filename), extensionsList, response);
		FileCopyUtils.copy(inputStream, response.getOutputStream());
		return ResponseMessageUtils.newSuccessResponseMessage(new StreamDetails(length), "Success");
	}

	public static ResponseMessageWithDetails<StreamDetails> outputStreamToResponse(int httpStatus, InputStream inputStream, Long length, String filename,
	                                                                               List<String> extensionsList,
	                                                                               HttpServletResponse response) throws IOException {
		if (httpStatus != HttpStatus.OK.value()) {
			//this is an error response, so it should be in JSON
			String errorResponseMessage = IOUtils.toString(inputStream, "UTF-8");
			ObjectMapper mapper = new ObjectMapper();
			JavaType type = mapper.getTypeFactory().constructParametricType(ResponseMessageWithDetails.class, StreamDetails.class);
			// If the error JSON does not fit the typed message, a raw JSONObject is read instead.
			// A missing msgCode falls back to GEN_UnknownFailure. A missing "message" key makes
			// getString throw a JSONException, and a body that is not JSON fails in the
			// constructor.
			try {
				return mapper.readValue(errorResponseMessage, type);
			} catch (Exception e) {
				JSONObject jsonObject = new JSONObject(errorResponseMessage);
				throw new GeneralException(jsonObject.optString("msgCode", null) != null ? MessageCodes.getInstance(jsonObject.getString("msgCode")) : MessageCodes.GEN_UnknownFailure, jsonObject.getString("message"));
			}
		}

		setContentDispositionHeaders(length, filename, FilenameUtils.getExtension(filename), extensionsList, response);
		FileCopyUtils.copy(inputStream, response.getOutputStream());
		return ResponseMessageUtils.newSuccessResponseMessage(new StreamDetails(length), "Success");
	}

	public static ResponseMessageWithDetails<StreamDetails> outputStreamToResponse(Response feignResponse, String fileName,
	                                                                               HttpServletResponse servletResponse) throws IOException {
		try {
			Collection<String>  stringCollection = feignResponse.headers().get("Content-Length");
			// The length comes from the first Content-Length header value. An absent header, an
			// empty list or an empty value gives 0, and a header of "1024" gives 1024L. A
			// non-numeric value throws NumberFormatException.
			Long length = stringCollection != null && stringCollection.size() > 0 && !StringUtils.isEmpty(stringCollection.iterator().next()) ? Long.parseLong(stringCollection.iterator().next()) : 0;

			// No extension list is passed on here.
			return outputStreamToResponse(feignResponse.status(), feignResponse.body().asInputStream(), length, fileName, null, servletResponse);
		} finally {
			// The finally block closes the body even when the copy or the error parsing throws.
			feignResponse.body().close();
		}
	}
}
