/*
 * Holds a fixed set of role instances, keyed by their string value. Each protected-constructor
 * call registers itself in INSTANCES, and getInstance and values read from that map.
 * Hibernate-style reads resolve a stored string through getStaticInstance to the same shared
 * constant.
 */
package nc.core.util.enums.basic;

import java.util.HashMap;
import java.util.Map;

import nc.core.util.enums.StringValuedInheritableEnum;

public class BasicRole extends StringValuedInheritableEnum {

    /**
     * Static map to store all instances of the class
     */
    private static final Map<String, BasicRole> INSTANCES = new HashMap<>();

    ///////////////////////////
    // CONSTANTS
    ///////////////////////////
    public static final BasicRole ADMIN = new BasicRole("ADMIN");
    public static final BasicRole GUEST = new BasicRole("GUEST");
    public static final BasicRole USER = new BasicRole("USER");
    public static final BasicRole EXTERNAL_USER = new BasicRole("EXTERNAL_USER");

    ///////////////////////////
    // CONSTRUCTORS
    ///////////////////////////
    public BasicRole() {
        // Passes an empty string and skips registration, so instances made this way are never
        // returned by getInstance or values.
        super("");
    }

    protected BasicRole(String value) {
        super(value);
        // This works only because INSTANCES is declared above the constants. Static fields
        // initialize in text order, so a map declared after them would still be null here.
        INSTANCES.put(value, this);
    }

    ///////////////////////////
    // STATIC METHODS
    ///////////////////////////
    @Override
    protected BasicRole getStaticInstance(String value) {
        return getInstance(value);
    }

    public static BasicRole[] values() {
        // INSTANCES is a HashMap, so the array order need not match declaration order. Each call
        // builds a new array.
        return INSTANCES.values().toArray(new BasicRole[0]);
    }

    public static BasicRole getInstance(String value) {
        return INSTANCES.get(value);
    }
}
