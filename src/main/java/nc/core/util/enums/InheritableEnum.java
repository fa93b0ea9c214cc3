package nc.core.util.enums;

import java.io.Serializable;
import java.util.Objects;

import org.hibernate.usertype.UserType;

/**
 * Enum-like type whose set of values subclasses can extend. Each subclass keeps its own registry
 * and resolves a stored value through getStaticInstance, so an instance made by Hibernate through
 * the public no-arg constructor serves as the column type of that subclass.
 */
public abstract class InheritableEnum<T> implements UserType, Serializable {

    private String name;

    private T value;

    public InheritableEnum(T value) {
        this(value != null ? value.toString() : null, value);
    }

    protected InheritableEnum(String name, T value) {
        this.name = name;
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public String name() {
        return name;
    }

    /**
     * The code, so the instance can stand where its code string belongs.
     */
    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Gives the registered instance of this subclass for the value, or null.
     */
    protected abstract InheritableEnum<T> getStaticInstance(String value);

    @Override
    public Class returnedClass() {
        return getClass();
    }

    @Override
    public boolean equals(Object x, Object y) {
        return Objects.equals(x, y);
    }

    @Override
    public int hashCode(Object x) {
        return Objects.hashCode(x);
    }

    @Override
    public Object deepCopy(Object value) {
        return value;
    }

    @Override
    public boolean isMutable() {
        return false;
    }

    @Override
    public Serializable disassemble(Object value) {
        return (Serializable) value;
    }

    @Override
    public Object assemble(Serializable cached, Object owner) {
        return cached;
    }

    @Override
    public Object replace(Object original, Object target, Object owner) {
        return original;
    }
}
