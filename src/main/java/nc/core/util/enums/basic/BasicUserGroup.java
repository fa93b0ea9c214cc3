/*
 * Fixed set of user-group instances looked up by string. Each instance built with a value
 * registers in INSTANCES, and database reads map back through getStaticInstance and getInstance.
 */
package nc.core.util.enums.basic;

import java.util.HashMap;
import java.util.Map;

import nc.core.util.enums.StringValuedInheritableEnum;

public class BasicUserGroup extends StringValuedInheritableEnum {

    /**
     * Static map to store all instances of the class
     */
    private static final Map<String, BasicUserGroup> INSTANCES = new HashMap<>();

    ///////////////////////////
    // CONSTANTS
    ///////////////////////////
    public static final BasicUserGroup ADMIN = new BasicUserGroup("ADMIN");
    public static final BasicUserGroup GUEST = new BasicUserGroup("GUEST");
    public static final BasicUserGroup USER = new BasicUserGroup("USER");

    ///////////////////////////
    // CONSTRUCTORS
    ///////////////////////////
    public BasicUserGroup() {
        // Registers nothing, so getInstance("") still returns null.
        super("");
    }

    protected BasicUserGroup(String value) {
        super(value);
        // A repeated value replaces the earlier map entry. For example, a second "USER" would make
        // getInstance("USER") return the newer object.
        INSTANCES.put(value, this);
    }

    ///////////////////////////
    // STATIC METHODS
    ///////////////////////////

    @Override
    protected BasicUserGroup getStaticInstance(String value) {
        return getInstance(value);
    }

    public static BasicUserGroup[] values() {
        // Copies the HashMap's values, so the order is unspecified and may differ from ADMIN,
        // GUEST, USER.
        return INSTANCES.values().toArray(new BasicUserGroup[0]);
    }

    public static BasicUserGroup getInstance(String value) {
        // Returns null for an unknown string, including the null that nullSafeGet passes on for a
        // NULL column.
        return INSTANCES.get(value);
    }
}
