/*
 * Registry of user-type instances keyed by string value. Construction registers each one, and
 * lookups by string, whether direct or through Hibernate reads, return the registered constant.
 */
package nc.core.util.enums.basic;

import java.util.HashMap;
import java.util.Map;

import nc.core.util.enums.StringValuedInheritableEnum;

public class BasicUserType extends StringValuedInheritableEnum {

    /**
     * Static map to store all instances of the class
     */
    private static final Map<String, BasicUserType> INSTANCES = new HashMap<>();

    ///////////////////////////
    // CONSTANTS
    ///////////////////////////
    public static final BasicUserType ADMIN = new BasicUserType("ADMIN");
    public static final BasicUserType GUEST = new BasicUserType("GUEST");
    public static final BasicUserType REGISTERED_USER = new BasicUserType("REGISTERED_USER");

    ///////////////////////////
    // CONSTRUCTORS
    ///////////////////////////
    public BasicUserType() {
        // Unregistered empty-valued instance, so it is not returned by values().
        super("");
    }

    protected BasicUserType(String value) {
        super(value);
        // Relies on INSTANCES being initialized before ADMIN, GUEST and REGISTERED_USER, which
        // holds because the map is declared first.
        INSTANCES.put(value, this);
    }

    ///////////////////////////
    // STATIC METHODS
    ///////////////////////////
    @Override
    protected BasicUserType getStaticInstance(String value) {
        // Routes the inherited column-read path to the static lookup, so a stored "GUEST" becomes
        // the GUEST constant.
        return getInstance(value);
    }

    public static BasicUserType[] values() {
        return INSTANCES.values().toArray(new BasicUserType[0]);
    }

    public static BasicUserType getInstance(String value) {
        // An exact, case-sensitive key match: "guest" yields null.
        return INSTANCES.get(value);
    }
}
