/*
 * Extensible message-code type whose instances register themselves by value in one static map,
 * which every subclass shares, and carry an optional map from LocaleEnum to text. getInstance and
 * values read that registry, so a code is found only after its declaring class has initialized.
 * values returns every registered code of every subclass in no fixed order, and a repeated value
 * replaces the earlier entry.
 */
package nc.core.util.enums;

import java.util.HashMap;
import java.util.Map;

import nc.core.systemutil.enums.LocaleEnum;

public class AbstractMessageCodes extends StringValuedInheritableEnum {

	private static final Map<String, AbstractMessageCodes> INSTANCES = new HashMap<String, AbstractMessageCodes>();

	private Map<LocaleEnum, String> translationMap = null;

	/**
	 * Passes an empty value and skips registration, leaving the translation map null.
	 */
	public AbstractMessageCodes() {
		super("");
	}

	protected AbstractMessageCodes(String value) {
		super(value);
		INSTANCES.put(value, this);
	}

	protected AbstractMessageCodes(String value, Map<LocaleEnum, String> translationMap) {
		this(value);
		this.translationMap = translationMap;
	}

	protected AbstractMessageCodes(String value, String translationLt, String translationEn) {
		this(value);
		translationMap = new HashMap<LocaleEnum, String>();
		translationMap.put(LocaleEnum.lt, translationLt);
		translationMap.put(LocaleEnum.en, translationEn);
	}

	@Override
	protected AbstractMessageCodes getStaticInstance(String value) {
		return getInstance(value);
	}

	public static AbstractMessageCodes[] values() {
		return INSTANCES.values().toArray(new AbstractMessageCodes[0]);
	}

	public static AbstractMessageCodes getInstance(String value) {
		return INSTANCES.get(value);
	}

	public String getTranslation(LocaleEnum localeEnum) {
		return translationMap.get(localeEnum);
	}

	public boolean hasAnyTranslations() {
		// Returns true whenever a map holds at least one key, even if the stored texts are null.
		return translationMap != null && translationMap.size() > 0;
	}

	public Map<LocaleEnum, String> getTranslationMap() {
		return translationMap;
	}
}
