/*
 * Exposes one endpoint, POST /parameter, which takes the key and value as required request
 * parameters rather than a body and returns nothing.
 */
package nc.core.util.interfaces.services.base;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

public interface StaticConfigurationService {
	@RequestMapping(value = "/parameter", method = RequestMethod.POST)
	void setStaticParameter(@RequestParam(value = "key") String key, @RequestParam(value = "value") String value);
}
