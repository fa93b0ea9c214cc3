/*
 * Maps enum-like objects with string values to and from a single VARCHAR database column. Reading
 * takes the string from the first named column and hands it to getStaticInstance, so each subclass
 * decides which instance that string resolves to. Writing stores getValue() of the given object,
 * or SQL NULL when the object is null.
 */
package nc.core.util.enums;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.type.StandardBasicTypes;

/**
 * Implements StringValuedInheritableEnum for usage in hibernate entities
 */

public abstract class StringValuedInheritableEnum extends InheritableEnum<String> {

    public StringValuedInheritableEnum(String value) {
        super(value);
    }

    protected StringValuedInheritableEnum(String name, String value) {
        super(name, value);
    }

    /**
     * One entry, so the mapped value always spans exactly one VARCHAR column.
     */
    public int[] sqlTypes() {
        return new int[]{Types.VARCHAR};
    }

    @SuppressWarnings("unchecked")
    public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
            throws HibernateException, SQLException {
        // Only names[0] is read, and a NULL column arrives here as a null string. What that null
        // becomes depends on the subclass's getStaticInstance.
        String value = (String) StandardBasicTypes.STRING.nullSafeGet(rs, names[0], session);
        return getStaticInstance(value);
    }

    @SuppressWarnings("unchecked")
    public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
            throws HibernateException, SQLException {
        // The value is cast without a check, so anything other than a StringValuedInheritableEnum
        // fails with ClassCastException.
        StandardBasicTypes.STRING.nullSafeSet(st, value != null ? ((StringValuedInheritableEnum) value).getValue() : null, index, session);
    }
}
