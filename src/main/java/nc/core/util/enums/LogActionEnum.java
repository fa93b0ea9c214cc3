/*
 * Open set of log actions built on StringValuedInheritableEnum. Each constant registers under its
 * string in an insertion-ordered map, so values returns the constants in declaration order,
 * starting with CREATED, MODIFIED and DELETED. getInstance resolves a string to the shared
 * constant, or to null when the string is unknown.
 */
package nc.core.util.enums;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class LogActionEnum extends StringValuedInheritableEnum implements Serializable {

	/**
	 * Must stay declared above the constants, because static fields initialize in textual order
	 * and a constant created earlier would find this map still null.
	 */
	private static final Map<String, LogActionEnum> INSTANCES = new LinkedHashMap<>();

	public static final LogActionEnum CREATED = new LogActionEnum("CREATED");
	public static final LogActionEnum MODIFIED = new LogActionEnum("MODIFIED");
	public static final LogActionEnum DELETED = new LogActionEnum("DELETED");
	public static final LogActionEnum ACTIVE = new LogActionEnum("ACTIVE");
	public static final LogActionEnum BLOCKED = new LogActionEnum("BLOCKED");
	public static final LogActionEnum UNBLOCKED = new LogActionEnum("UNBLOCKED");
	public static final LogActionEnum LOGOUT = new LogActionEnum("LOGOUT");
	public static final LogActionEnum LOGIN = new LogActionEnum("LOGIN");

	public LogActionEnum() {
		super("");
	}

	protected LogActionEnum(String value) {
		// Passes the same string as both constructor arguments and then registers it; a later
		// constant with an equal string would replace this entry.
		super(value, value);
		INSTANCES.put(value, this);
	}

	@Override
	protected LogActionEnum getStaticInstance(String value) {
		return getInstance(value);
	}

	public static LogActionEnum[] values() {
		return INSTANCES.values().toArray(new LogActionEnum[0]);
	}

	public static LogActionEnum getInstance(String value) {
		return INSTANCES.get(value);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}

}
