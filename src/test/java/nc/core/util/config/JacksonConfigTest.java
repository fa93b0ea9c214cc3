/*
 * Takes the ObjectMapper from the application's own JSON message converter, so these tests check
 * the settings that HTTP bodies really get.
 */
package nc.core.util.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import nc.core.util.domain.authorization.JSONWebTokenDetails;
import nc.core.util.enums.AbstractMessageCodes;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.junit.jupiter.api.Test;

class JacksonConfigTest {

    private final ObjectMapper mapper = new JacksonConfig().mappingJackson2HttpMessageConverter().getObjectMapper();

    @Test
    void messageCodesTravelAsTheirCodeString() throws Exception {
        String json = mapper.writeValueAsString(new GeneralException(MessageCodes.USER_NotFound, "gone"));
        // readTree(...).toString() keeps the JSON quotes, so the code is written as a plain
        // string, not as an object.
        assertEquals("\"USER_NotFound\"", mapper.readTree(json).get("msgCode").toString());

        GeneralException read = mapper.readValue(json, GeneralException.class);
        assertSame(MessageCodes.USER_NotFound, read.getMsgCode());
        assertEquals("gone", read.getMessage());
        // An unknown code reads as null instead of failing.
        assertNull(mapper.readValue("\"NO_SuchCode\"", AbstractMessageCodes.class));
    }

    @Test
    void bigDecimalsAreStringsRoundedHalfUpToFourPlaces() throws Exception {
        // Worked out with half-up rounding to four places: 1.23455 becomes 1.2346, 2 is padded to
        // 2.0000, and -0.00005 rounds away from zero to -0.0001. Each is written as a JSON string,
        // not as a number.
        assertEquals("[\"1.2346\",\"2.0000\",\"-0.0001\"]",
                mapper.writeValueAsString(Arrays.asList(new BigDecimal("1.23455"), new BigDecimal("2"), new BigDecimal("-0.00005"))));
    }

    @Test
    void unknownPropertiesAndEmptyBeansDoNotFail() throws Exception {
        JSONWebTokenDetails details = mapper.readValue("{\"token\":\"t\",\"unknown\":1}", JSONWebTokenDetails.class);
        assertEquals("t", details.getToken());
        // A bean with no properties writes as {} instead of throwing.
        assertEquals("{}", mapper.writeValueAsString(new Object()));
    }

    @Test
    void collectionElementsAreWrittenByTheirRuntimeClass() throws Exception {
        List<Object> list = Arrays.asList(new Base(), new Derived(), Collections.singletonList(new Derived()));
        // The list is typed Object, yet each element is written by its own class, so Derived adds
        // its field, also inside a nested list.
        assertEquals("[{\"base\":1},{\"base\":1,\"derived\":2},[{\"base\":1,\"derived\":2}]]", mapper.writeValueAsString(list));
        assertEquals("[]", mapper.writeValueAsString(Collections.emptyList()));
    }

    /**
     * Public fields let Jackson see the properties without getters.
     */
    public static class Base {
        public int base = 1;
    }

    public static class Derived extends Base {
        public int derived = 2;
    }
}
