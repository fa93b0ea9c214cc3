/*
 * Contract for encoders that write a Feign request body for one content type.
 */
package nc.core.util.processors;

import feign.RequestTemplate;

public interface FormDataProcessor {

	void process(Object data, RequestTemplate template);

	String getSupportetContentType();

}
