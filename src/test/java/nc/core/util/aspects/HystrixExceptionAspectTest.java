/*
 * With feign.hystrix.enabled, each Feign call runs inside a Hystrix command, which wraps failures.
 * The tests check that a GeneralException answered by the remote side reaches the caller
 * unwrapped, with its message code. A failure of any other kind stays a HystrixRuntimeException.
 */
package nc.core.util.aspects;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.netflix.hystrix.exception.HystrixRuntimeException;

import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;
import nc.testsvc.TestServiceApplication;
import nc.testsvc.services.feign.RemoteServiceClient;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Hystrix times a command out after one second by default, and a timeout would itself surface as
 * HystrixRuntimeException. The limit is raised so that a slow first call cannot change what the
 * tests see.
 */
@SpringBootTest(classes = TestServiceApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"feign.hystrix.enabled=true",
                "hystrix.command.default.execution.isolation.thread.timeoutInMilliseconds=30000"})
class HystrixExceptionAspectTest {

    @Autowired
    private RemoteServiceClient remoteServiceClient;

    @Test
    void feignCallThroughHystrixThrowsTheGeneralException() {
        GeneralException exception = assertThrows(GeneralException.class, () -> remoteServiceClient.get("unknown"));
        assertSame(MessageCodes.GEN_ResourceNotFound, exception.getMsgCode());
    }

    @Test
    void otherFailuresStayHystrixRuntimeExceptions() {
        assertThrows(HystrixRuntimeException.class, () -> remoteServiceClient.missing());
    }
}
