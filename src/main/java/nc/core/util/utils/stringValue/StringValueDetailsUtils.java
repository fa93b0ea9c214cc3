/*
 * Creates and searches lists of StringValueDetails, each pairing a LocaleEnum with text and
 * passing null as its first constructor argument. Every list builder delegates to
 * newStringValueDetails, and the two search methods read such lists back.
 */
package nc.core.util.utils.stringValue;

import java.util.ArrayList;
import java.util.List;

import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.stringValue.StringValueDetails;

public class StringValueDetailsUtils {

    public static StringValueDetails newStringValueDetails(String value, LocaleEnum locale) {
        return new StringValueDetails(null, locale, value);
    }

    /**
     * Gives one entry per LocaleEnum constant, in declaration order, all holding the same value.
     */
    public static List<StringValueDetails> newStringValueDetailsList(String value) {
        List<StringValueDetails> stringValueDetailsList = new ArrayList<>();
        for (LocaleEnum localeEnum : LocaleEnum.values()) {
            stringValueDetailsList.add(newStringValueDetails(value, localeEnum));
        }

        return stringValueDetailsList;
    }

    /**
     * Skips a null argument, so the list holds zero, one or two entries, with lt before en.
     */
    public static List<StringValueDetails> newStringValueDetailsList(String valueLt, String valueEn) {
        ArrayList<StringValueDetails> stringValueDetailsList = new ArrayList<>();

        if (valueLt != null) {
            stringValueDetailsList.add(newStringValueDetails(valueLt, LocaleEnum.lt));
        }

        if (valueEn != null) {
            stringValueDetailsList.add(newStringValueDetails(valueEn, LocaleEnum.en));
        }

        return stringValueDetailsList;
    }

    public static List<StringValueDetails> newStringValueDetailsList(String value, LocaleEnum locale) {
        ArrayList<StringValueDetails> stringValueDetailsList = new ArrayList<>();
        stringValueDetailsList.add(newStringValueDetails(value, locale));

        return stringValueDetailsList;
    }

    /**
     * Returns the first entry whose locale equals localeEnum. A null list, an empty list or no
     * match gives null; an entry with a null locale throws NullPointerException.
     */
    public static StringValueDetails findByLocale(List<StringValueDetails> stringValueList, LocaleEnum localeEnum) {
        if (stringValueList != null && !stringValueList.isEmpty()) {
            for (StringValueDetails stringValue : stringValueList) {
                if (stringValue.getLocaleEnum().equals(localeEnum)) {
                    return stringValue;
                }
            }
        }

        return null;
    }

    /**
     * Unlike findByLocale, this throws on a null list. The match is case-sensitive, and an entry
     * with a null value throws.
     */
    public static boolean haveValueInStringValueDetailsList(List<StringValueDetails> stringValueDetailsList, String value) {
        for (StringValueDetails stringValueDetails : stringValueDetailsList) {
            if (stringValueDetails.getValue().equals(value)) {
                return true;
            }
        }

        return false;
    }
}
