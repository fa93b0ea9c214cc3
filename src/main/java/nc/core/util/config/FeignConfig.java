/*
 * Configures Feign clients found under the nc package, except under the test profile. Both request
 * interceptors are registered as beans. The error decoder and the primary encoder reuse the object
 * mapper of the injected Jackson converter, and the retryer turns retries off.
 */
package nc.core.util.config;

import feign.RequestInterceptor;
import feign.RetryableException;
import feign.Retryer;
import feign.codec.Encoder;
import feign.codec.ErrorDecoder;
import feign.jackson.JacksonEncoder;

import nc.core.systemutil.annotations.NotTestProfile;
import nc.core.systemutil.interceptors.JsonTypeFeignRequestInterceptor;
import nc.core.systemutil.interceptors.OAuth2FeignRequestInterceptor;
import nc.core.util.configs.FeignErrorDecoder;
import nc.core.util.processors.SpringFormEncoder;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

@Configuration
@EnableFeignClients(basePackages = "nc")
@NotTestProfile
public class FeignConfig {

	/**
	 * Only its object mapper is used, handed to the error decoder and the JSON encoder so Feign
	 * shares the application's Jackson settings.
	 */
	@Autowired
	private MappingJackson2HttpMessageConverter mappingJackson2HttpMessageConverter;

	@Bean
	public RequestInterceptor jsonTypeFeignRequestInterceptor() {
		return new JsonTypeFeignRequestInterceptor();
	}

	@Bean
	public RequestInterceptor oAuth2FeignRequestInterceptor() {
		return new OAuth2FeignRequestInterceptor();
	}

	@Bean
	public ErrorDecoder errorDecoder() throws Exception {
		return new FeignErrorDecoder(mappingJackson2HttpMessageConverter.getObjectMapper());
	}

	/**
	 * continueOrPropagate rethrows at once, so a RetryableException fails the call on the first
	 * attempt. The retryer keeps no state, so clone can hand back the same instance.
	 */
	@Bean
	public Retryer retryer() {
		return new Retryer() {
			@Override
			public void continueOrPropagate(RetryableException e) {
				throw e;
			}

			@Override
			public Retryer clone() {
				return this;
			}
		};
	}

    /**
     * Marked primary so it is chosen over any other Encoder bean; the wrapped Jackson encoder uses
     * the shared mapper.
     */
    @Bean
    @Primary
    public Encoder feignSpringFormEncoder() {
        return new SpringFormEncoder(new JacksonEncoder(mappingJackson2HttpMessageConverter.getObjectMapper()));
    }
}
