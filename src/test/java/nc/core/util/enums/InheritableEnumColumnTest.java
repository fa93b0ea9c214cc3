/*
 * Boots the test service with a database to check the library's inheritable enums when used as
 * Hibernate column types on EnumHolder. Each value must be stored as its string and load back as
 * the very same registered instance. Raw rows are read through JdbcTemplate to see the stored
 * columns, and the repository reloads the entity so assertSame can compare identity. A second test
 * checks that unset fields round-trip as SQL NULL.
 */
package nc.core.util.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;

import nc.core.util.enums.basic.BasicRole;
import nc.core.util.enums.basic.BasicUserGroup;
import nc.core.util.enums.basic.BasicUserType;
import nc.testsvc.EnumHolder;
import nc.testsvc.EnumHolderRepository;
import nc.testsvc.TestServiceApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = TestServiceApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class InheritableEnumColumnTest {

    @Autowired
    private EnumHolderRepository repository;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void storedAsTheirValueAndLoadedAsTheRegisteredInstance() {
        EnumHolder holder = new EnumHolder();
        holder.action = LogActionEnum.LOGIN;
        holder.objectType = ObjectTypeEnum.MAIL;
        holder.role = BasicRole.ADMIN;
        holder.userGroup = BasicUserGroup.GUEST;
        // BasicUserType is tested with whatever its first value is, so only identity is compared,
        // not the stored text.
        holder.userType = BasicUserType.values()[0];
        holder.msgCode = MessageCodes.USER_NotFound;
        Long id = repository.save(holder).id;

        // Column names follow Spring's snake_case naming of the fields, so objectType lands in
        // object_type; msg_code is set on the entity itself.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM enum_holder WHERE id = ?", id);
        assertEquals("LOGIN", row.get("action"));
        assertEquals("MAIL", row.get("object_type"));
        assertEquals("ADMIN", row.get("role"));
        assertEquals("USER_NotFound", row.get("msg_code"));

        EnumHolder loaded = repository.findById(id).get();
        // assertSame holds only because loading resolves the stored string to the registered
        // instance instead of building a new object.
        assertSame(LogActionEnum.LOGIN, loaded.action);
        assertSame(ObjectTypeEnum.MAIL, loaded.objectType);
        assertSame(BasicRole.ADMIN, loaded.role);
        assertSame(BasicUserGroup.GUEST, loaded.userGroup);
        assertSame(holder.userType, loaded.userType);
        assertSame(MessageCodes.USER_NotFound, loaded.msgCode);
    }

    @Test
    void nullStaysNull() {
        // A fresh EnumHolder leaves its enum fields null.
        Long id = repository.save(new EnumHolder()).id;
        assertNull(jdbcTemplate.queryForMap("SELECT * FROM enum_holder WHERE id = ?", id).get("action"));
        EnumHolder loaded = repository.findById(id).get();
        assertNull(loaded.action);
        assertNull(loaded.msgCode);
    }
}
