/*
 * Logs any handled exception and turns it into an HTTP 500 response. A GeneralException becomes
 * the body as it is. Any other exception is wrapped in a GeneralException with the unknown-failure
 * code, keeping its message and itself as the cause.
 */
package nc.core.util.utils;

import javax.servlet.http.HttpServletRequest;

import nc.core.systemutil.utils.MarkerUtils;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Raw ResponseEntity constructors are used to put a GeneralException body under the declared
 * Exception type, hence the suppressed warnings.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ExceptionUtils {

	private final static Logger logger = LoggerFactory.getLogger(ExceptionUtils.class);

	public static ResponseEntity<Exception> handleException(HttpServletRequest req, Exception exception) {
		logger.error(MarkerUtils.ncMarker(), "Exception was handled: ", exception);

		if (exception instanceof GeneralException) {
			return new ResponseEntity(exception, HttpStatus.INTERNAL_SERVER_ERROR);
		} else {
			return new ResponseEntity(
					new GeneralException(
							MessageCodes.GEN_UnknownFailure,
							exception.getMessage(),
							exception),
					HttpStatus.INTERNAL_SERVER_ERROR);

		}
	}
}
