/*
 * Builds the JSON converter and the object mapper behind it. Empty beans and unknown properties no
 * longer fail, and AbstractMessageCodes values get their own serializer and deserializer. Each
 * BigDecimal is written as a string fixed at four decimal places. The mapper subclass changes only
 * how writeValueAsString handles collections.
 */
package nc.core.util.config;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collection;

import nc.core.util.enums.AbstractMessageCodes;
import nc.core.util.enums.AbstractMessagesCodesDeserializer;
import nc.core.util.enums.AbstractMessagesCodesSerializer;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * Customized jackson object mapper. Needed for correct conversion of
 * AbstractMessageCodes.
 */
@Configuration("jacksonConfig")
public class JacksonConfig {

    @Bean
    public MappingJackson2HttpMessageConverter mappingJackson2HttpMessageConverter() {

        // The subclass is used so that writeValueAsString on a collection goes through the
        // per-element override below; the other settings are applied on top of it.
        ObjectMapper mapper = new CollectionAwareObjectMapper();

        // to handle serializing an empty object instead of throwing error
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        // unknown properties in a response are skipped instead of failing deserialization
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        SimpleModule simpleModule = new SimpleModule();

        simpleModule.addSerializer(AbstractMessageCodes.class, new AbstractMessagesCodesSerializer());
        simpleModule.addDeserializer(AbstractMessageCodes.class, new AbstractMessagesCodesDeserializer());
        // Registered for BigDecimal, so every BigDecimal this mapper writes comes out as a JSON
        // string rather than a JSON number.
        simpleModule.addSerializer(BigDecimal.class, new JsonSerializer<BigDecimal>() {
            @Override
            public void serialize(BigDecimal value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
                // setScale(4, HALF_UP) pads or rounds to four places, with ties going away from
                // zero: 1.23456 becomes "1.2346", 2 becomes "2.0000" and -0.00005 becomes
                // "-0.0001".
                gen.writeString(value.setScale(4, BigDecimal.ROUND_HALF_UP).toString());
            }
        });

        mapper.registerModule(simpleModule);

        return new MappingJackson2HttpMessageConverter(mapper);
    }

    /**
     * Only writeValueAsString is overridden; the other write methods keep the base behaviour for
     * collections.
     */
    public static class CollectionAwareObjectMapper extends ObjectMapper {
        @Override
        public String writeValueAsString(Object value) throws JsonProcessingException {
            // Each element is written by the base method using its own runtime class, instead of
            // the collection being written as one value. Example: a list holding 1 and "a" gives
            // [1,"a"], an empty collection gives [], and a null element is written as null.
            if (value instanceof Collection) {
                StringBuilder builder = new StringBuilder();
                builder.append("[");
                boolean first = true;
                for (Object object : (Collection<?>) value) {
                    if (!first) {
                        builder.append(",");
                    }
                    first = false;
                    builder.append(super.writeValueAsString(object));
                }
                builder.append("]");
                return builder.toString();
            }
            return super.writeValueAsString(value);
        }
    }

}
