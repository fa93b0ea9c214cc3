/*
 * Sends any Exception thrown by any controller to ExceptionUtils.handleException and returns its
 * ResponseEntity as the reply.
 */
package nc.testsvc;

import javax.servlet.http.HttpServletRequest;

import nc.core.util.utils.ExceptionUtils;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

@ControllerAdvice
public class ServiceExceptionHandler {

    @ExceptionHandler(Exception.class)
    public ResponseEntity<Exception> handle(HttpServletRequest request, Exception exception) {
        return ExceptionUtils.handleException(request, exception);
    }
}
