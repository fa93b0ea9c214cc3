/*
 * Unwraps failures of calls into the Feign service packages, so callers catch the domain exception
 * instead of the Hystrix wrapper.
 */
package nc.core.util.aspects;

import com.netflix.hystrix.exception.HystrixRuntimeException;

import nc.core.util.exceptions.GeneralException;

import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class HystrixExceptionAspect {

  @AfterThrowing(value="execution(* nc.*.services.feign..*(..)))",
          throwing="ex")
    public void doRecoveryActions(HystrixRuntimeException ex) {
      // throw the cause of the Hystrix exception if it was a GeneralException
      if(ex.getCause() instanceof GeneralException){
          // Throwing from after-throwing advice replaces the original exception. Any other cause
          // lets the Hystrix exception propagate as it is.
          throw  (GeneralException) ex.getCause();
      }
    }

}
