/*
 * Feign client for the "authorizationServer/auth" service, configured by FeignConfig, with its
 * endpoints inherited from JSONWebTokenService.
 */
package nc.core.util.interfaces.services.auth.feign;

import nc.core.util.config.FeignConfig;
import nc.core.util.interfaces.services.auth.JSONWebTokenService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(value = "authorizationServer/auth", configuration = FeignConfig.class)
public interface JSONWebTokenFeignService extends JSONWebTokenService {
}
