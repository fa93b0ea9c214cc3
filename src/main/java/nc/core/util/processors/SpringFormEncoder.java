package nc.core.util.processors;

import feign.RequestTemplate;
import feign.codec.EncodeException;
import feign.codec.Encoder;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;

/**
 * Sends a body whose request names the content type of a FormDataProcessor through that
 * processor; any other body goes to the delegate.
 */
public class SpringFormEncoder implements Encoder {

    private final FormDataProcessor[] processors = {new MultipartEncodedDataProcessor()};

    private final Encoder delegate;

    public SpringFormEncoder(Encoder delegate) {
        this.delegate = delegate;
    }

    @Override
    public void encode(Object object, Type bodyType, RequestTemplate template) throws EncodeException {
        Collection<String> contentTypes = template.headers().getOrDefault("Content-Type", Collections.emptyList());
        for (FormDataProcessor processor : processors) {
            if (contentTypes.stream().anyMatch(type -> type.startsWith(processor.getSupportetContentType()))) {
                processor.process(object, template);
                return;
            }
        }
        delegate.encode(object, bodyType, template);
    }
}
