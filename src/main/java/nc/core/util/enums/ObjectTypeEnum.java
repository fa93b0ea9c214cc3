package nc.core.util.enums;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps every constant in a registry keyed by its value, so a stored string can be turned back
 * into the shared instance.
 */
public class ObjectTypeEnum extends StringValuedInheritableEnum implements Serializable {

    /**
     * Static map to store all instances of the class
     */
    private static final Map<String, ObjectTypeEnum> INSTANCES = new LinkedHashMap<>();

    ///////////////////////////
    // CONSTANTS
    ///////////////////////////

    /**
     * instances of the object types
     */
    public static final ObjectTypeEnum USER = new ObjectTypeEnum("USER");
    public static final ObjectTypeEnum MAIL = new ObjectTypeEnum("MAIL");


    ///////////////////////////
    // CONSTRUCTORS
    ///////////////////////////

    public ObjectTypeEnum() {
        super("");
    }

    protected ObjectTypeEnum(String value) {
        // Name and value are both the given string.
        super(value, value);
        // INSTANCES must stay declared above the constants: static fields initialise in source
        // order, and a later map would still be null here.
        INSTANCES.put(value, this);
    }

    ///////////////////////////
    // STATIC METHODS
    ///////////////////////////

    /**
     * Static and dynamic hibernate compatible instance method
     *
     * @param value the given string value
     * @return an instance of {@link ObjectTypeEnum}
     */
    @Override
    protected ObjectTypeEnum getStaticInstance(String value) {
        return getInstance(value);
    }

    /**
     * Returns all possible object type values set
     *
     * @return a list of all object type values
     */
    public static ObjectTypeEnum[] values() {
        // LinkedHashMap keeps declaration order, so this gives USER then MAIL, in a new array each
        // call.
        return INSTANCES.values().toArray(new ObjectTypeEnum[0]);
    }

    /**
     * Static and dynamic hibernate compatible instance method
     *
     * @param value the given string value
     * @return an instance of {@link ObjectTypeEnum}
     */
    public static ObjectTypeEnum getInstance(String value) {
        // Gives null for null or unregistered values.
        return INSTANCES.get(value);
    }

    /**
     * Custom deserialization hook, delegating to the default field reading
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
}
