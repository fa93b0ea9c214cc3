/*
 * Builds ResponseMessage objects. Success messages carry only a text and optional details, with
 * the code and translation fields left null. Error messages take their code, text and error map
 * from a GeneralException when one is given. Otherwise they fall back to the caller's message.
 */
package nc.core.util.utils;

import nc.core.systemutil.base.response.ResponseMessage;
import nc.core.systemutil.base.response.ResponseMessageWithDetails;
import nc.core.util.enums.AbstractMessageCodes;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResponseMessageUtils {

	private final static Logger logger = LoggerFactory.getLogger(ResponseMessageUtils.class);

	public static <T> ResponseMessageWithDetails<T> newSuccessResponseMessage(T details, String message) {
		return new ResponseMessageWithDetails(ResponseMessage.Type.success, null, null, message, details);
	}

	public static ResponseMessage newSuccessResponseMessage(String message) {
		return new ResponseMessage(ResponseMessage.Type.success, null, null, message, null);
	}
	
	/**
	 * Gives GEN_UnknownFailure for null or non-GeneralException input. Otherwise it gives the
	 * exception's own code.
	 */
	protected static AbstractMessageCodes getMsgCodeFromException(Exception ex) {
		AbstractMessageCodes msgCode = MessageCodes.GEN_UnknownFailure;
		if (ex instanceof GeneralException) {
			GeneralException ge = (GeneralException) ex;
			msgCode = ge.getMsgCode();
		}
		return msgCode;
	}

	/**
	 * The supplied message is replaced only by a GeneralException's own message.
	 */
	protected static String getMsgTextFromException(Exception ex, String message) {
		if (ex instanceof GeneralException) {
			message = ex.getMessage();
		}
		return message;
	}

	/**
	 * This is an instance method, unlike the static helpers, so it needs an instance. The error
	 * map is set only for a GeneralException, and that exception's message then overrides the
	 * message argument.
	 */
	protected ResponseMessage getResponseMessage(AbstractMessageCodes msgCode, String message, Exception ex,
	                                             String msgCodeTranslation) {

		ResponseMessage responseMessage = new ResponseMessage(ResponseMessage.Type.error,
		                                                      msgCode.toString(),
		                                                      msgCodeTranslation,
		                                                      null, null);
		if (ex instanceof GeneralException) {
			GeneralException ge = (GeneralException) ex;
			responseMessage.setErrorMap(ge.getErrorMap());

			responseMessage.setText(ge.getMessage());
		} else {
			responseMessage.setText(message);
		}

		return responseMessage;
	}




}
