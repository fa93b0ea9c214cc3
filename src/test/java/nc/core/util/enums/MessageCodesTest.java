/*
 * Covers the message code registry: lookup of codes by their string, per-locale translations, and
 * codes created at runtime. It also covers Java serialization of a code held in an exception and
 * of a log action enum. getInstance reads one shared registry, and constructing MessageCodes with
 * a value and a translation map adds the new code to it.
 */
package nc.core.util.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Map;

import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.exceptions.GeneralException;

import org.junit.jupiter.api.Test;

class MessageCodesTest {

    @Test
    void codesResolveByTheirStringAndTranslate() {
        // getInstance returns the registered constant itself; an unknown string gives null.
        assertSame(MessageCodes.GEN_UnknownFailure, AbstractMessageCodes.getInstance("GEN_UnknownFailure"));
        assertEquals("Nežinoma klaida", MessageCodes.GEN_UnknownFailure.getTranslation(LocaleEnum.lt));
        assertEquals("Unknown failure", MessageCodes.GEN_UnknownFailure.getTranslation(LocaleEnum.en));
        assertTrue(Arrays.asList(AbstractMessageCodes.values()).contains(MessageCodes.USER_NotFound));
        assertNull(AbstractMessageCodes.getInstance("NO_SuchCode"));
        assertEquals("GEN_UnknownFailure", MessageCodes.GEN_UnknownFailure.toString());
        // A GeneralException with a null code prints as GEN_UnknownFailure, so null falls back to
        // that code.
        assertEquals("GEN_UnknownFailure: x", new GeneralException(null, "x").toString());
    }

    @Test
    void translationsFollowTheGivenMapAndAnUnregisteredCodeHasNone() {
        // Creating this code registers it under its string, after which getInstance returns it;
        // with only an English translation, lt yields null.
        MessageCodes onlyEnglish = new MessageCodes("TEST_OnlyEnglish", Map.of(LocaleEnum.en, "English"));
        assertSame(onlyEnglish, AbstractMessageCodes.getInstance("TEST_OnlyEnglish"));
        assertNull(onlyEnglish.getTranslation(LocaleEnum.lt));

        // The no-argument constructor registers nothing and has no translation map, so
        // getTranslation fails with NullPointerException instead of returning null.
        MessageCodes unregistered = new MessageCodes();
        assertFalse(unregistered.hasAnyTranslations());
        assertThrows(NullPointerException.class, () -> unregistered.getTranslation(LocaleEnum.en));
        assertNull(AbstractMessageCodes.getInstance(""));
    }

    @Test
    void valuesSurviveJavaSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new GeneralException(MessageCodes.USER_NotFound, "gone"));
            out.writeObject(LogActionEnum.LOGIN);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // After deserialization the exception's code keeps its value, and the log action keeps
            // its string as both getValue and name.
            assertEquals("USER_NotFound", ((GeneralException) in.readObject()).getMsgCode().getValue());
            LogActionEnum action = (LogActionEnum) in.readObject();
            assertEquals("LOGIN", action.getValue());
            assertEquals("LOGIN", action.name());
        }
    }
}
