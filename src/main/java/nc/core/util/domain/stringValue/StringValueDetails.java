/*
 * Holds one localized string: an Integer id, the LocaleEnum it belongs to and the text itself. The
 * constructor and setters do no checks, so any id can be paired with any locale.
 */
package nc.core.util.domain.stringValue;

import nc.core.systemutil.enums.LocaleEnum;

public class StringValueDetails {

    private Integer id;
    private LocaleEnum localeEnum;
    private String value;

    public StringValueDetails(Integer id, LocaleEnum localeEnum, String value) {
        this.id = id;
        this.localeEnum = localeEnum;
        this.value = value;
    }

    /**
     * Leaves all three fields null until the setters run.
     */
    protected StringValueDetails() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LocaleEnum getLocaleEnum() {
        return localeEnum;
    }

    public void setLocaleEnum(LocaleEnum localeEnum) {
        this.localeEnum = localeEnum;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
