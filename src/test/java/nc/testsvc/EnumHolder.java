/*
 * JPA entity with one field of each inheritable enum type. Each @Type names the enum class itself
 * as the Hibernate type, so that class maps the field to a string column and back. The id is
 * generated on save, and the enum fields may stay null.
 */
package nc.testsvc;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import nc.core.util.enums.AbstractMessageCodes;
import nc.core.util.enums.LogActionEnum;
import nc.core.util.enums.ObjectTypeEnum;
import nc.core.util.enums.basic.BasicRole;
import nc.core.util.enums.basic.BasicUserGroup;
import nc.core.util.enums.basic.BasicUserType;

import org.hibernate.annotations.Type;

/**
 * A service's entity with the library's inheritable enums as column types.
 */
@Entity
public class EnumHolder {

    @Id
    @GeneratedValue
    public Long id;

    @Type(type = "nc.core.util.enums.LogActionEnum")
    public LogActionEnum action;

    @Type(type = "nc.core.util.enums.ObjectTypeEnum")
    public ObjectTypeEnum objectType;

    @Type(type = "nc.core.util.enums.basic.BasicRole")
    public BasicRole role;

    @Type(type = "nc.core.util.enums.basic.BasicUserGroup")
    public BasicUserGroup userGroup;

    @Type(type = "nc.core.util.enums.basic.BasicUserType")
    public BasicUserType userType;

    /**
     * Declared as the abstract code type, so a code of any registered subclass can be stored in
     * msg_code.
     */
    @Type(type = "nc.core.util.enums.AbstractMessageCodes")
    @Column(name = "msg_code")
    public AbstractMessageCodes msgCode;
}
