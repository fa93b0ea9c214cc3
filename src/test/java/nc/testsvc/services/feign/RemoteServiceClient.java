/*
 * Declares a Feign client, configured by FeignConfig, whose methods map to GET and POST paths
 * under authorizationServer/auth. The contextId gives this client its own bean name, apart from
 * other clients of that target.
 */
package nc.testsvc.services.feign;

import nc.core.util.config.FeignConfig;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * A service's own Feign client, in the package that HystrixExceptionAspect watches.
 */
@FeignClient(value = "authorizationServer/auth", contextId = "remoteServiceClient", configuration = FeignConfig.class)
public interface RemoteServiceClient {

    /**
     * The token travels as the query parameter "token".
     */
    @GetMapping("/jsonWebToken/getByToken")
    String get(@RequestParam("token") String token);

    @GetMapping("/unreadable")
    String unreadable();

    @GetMapping("/empty")
    String empty();

    @GetMapping("/missing")
    String missing();

    @GetMapping("/busy")
    String busy();

    /**
     * The payload is sent as the request body, marked multipart/form-data.
     */
    @PostMapping(value = "/upload", consumes = "multipart/form-data")
    String upload(Object payload);
}
