/*
 * Exercises the domain helper utilities on plain objects, with no Spring context. It covers the
 * resource builder, resource and resource-type lookups, permission factories, per-locale string
 * value lists, token details and the menu enum names. One random UUID field is reused as resource,
 * owner and user id wherever a test needs one.
 */
package nc.core.util.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.domain.resource.builders.ResourceDetailsBuilder;
import nc.core.util.domain.resourceType.ResourceTypeDetails;
import nc.core.util.domain.stringValue.StringValueDetails;
import nc.core.util.domain.token.TokenDetails;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.enums.basic.menu.BasicModule;
import nc.core.util.enums.basic.menu.BasicSiteEnum;
import nc.core.util.utils.permission.PermissionDetailsUtils;
import nc.core.util.utils.resource.ResourceDetailsUtils;
import nc.core.util.utils.resourceType.ResourceTypeDetailsUtils;
import nc.core.util.utils.stringValue.StringValueDetailsUtils;
import nc.core.util.utils.token.TokenDetailsUtils;

import org.junit.jupiter.api.Test;

class DomainHelpersTest {

    private final UUID uuid = UUID.randomUUID();

    @Test
    void resourceBuilderAndUtils() {
        Timestamp created = new Timestamp(1000L);
        // Fields not set on the builder stay null, as the last-modified date check below shows.
        ResourceDetails built = new ResourceDetailsBuilder().uuid(uuid).ownerUuid(uuid).createdDate(created)
                .resourceStatusEnum(ResourceStatusEnum.ACTIVE).build();
        assertEquals(uuid, built.getUuid());
        assertEquals(created, built.getCreatedDate());
        assertNull(built.getLastModifiedDate());
        assertEquals(ResourceStatusEnum.ACTIVE, built.getResourceStatusEnum());

        assertEquals(uuid, ResourceDetailsUtils.getResourceDetails(uuid).getUuid());
        // newDetailsList maps each element through the function in list order, so 1 and 2 become
        // "1" and "2"; a null list yields an empty list, not null.
        assertEquals(Arrays.asList("1", "2"), ResourceDetailsUtils.newDetailsList(Arrays.asList(1, 2), String::valueOf));
        assertTrue(ResourceDetailsUtils.newDetailsList(null, String::valueOf).isEmpty());

        // The last constructor argument is the class name that findResourceTypeDetailsByClass
        // matches; the lookup returns the same instance from the list, or null when no entry
        // matches.
        ResourceTypeDetails user = new ResourceTypeDetails(uuid, null, null, null, null, "User");
        List<ResourceTypeDetails> types = Arrays.asList(new ResourceTypeDetails(null, null, null, null, null, "Role"), user);
        assertSame(user, ResourceTypeDetailsUtils.findResourceTypeDetailsByClass(types, "User"));
        assertNull(ResourceTypeDetailsUtils.findResourceTypeDetailsByClass(types, "Mail"));
    }

    @Test
    void newPermissionIsActiveOnTheResource() {
        Timestamp from = new Timestamp(1L);
        // The resource on the built permission takes the last UUID argument, as the assertion
        // below shows; the new permission has no id yet and starts ACTIVE.
        PermissionDetails permission = PermissionDetailsUtils.newPermissionDetails(uuid, AccessRightEnum.READ, from, null, UUID.fromString("00000000-0000-0000-0000-000000000001"));
        assertNull(permission.getId());
        assertEquals(PermissionStatusEnum.ACTIVE, permission.getPermissionStatusEnum());
        assertEquals(UUID.fromString("00000000-0000-0000-0000-000000000001"), permission.getResourceDetails().getUuid());
        assertEquals(from, permission.getFrom());
        // The three-argument overload leaves the end date null.
        assertNull(PermissionDetailsUtils.newPermissionDetails(uuid, AccessRightEnum.WRITE, uuid).getTo());
    }

    @Test
    void stringValuesPerLocale() {
        // The one-value form yields one entry per LocaleEnum constant.
        List<StringValueDetails> all = StringValueDetailsUtils.newStringValueDetailsList("v");
        assertEquals(LocaleEnum.values().length, all.size());
        // With one value per locale, the first value goes to lt and the second to en, so
        // findByLocale for en returns "en" and index 0 holds lt.
        List<StringValueDetails> both = StringValueDetailsUtils.newStringValueDetailsList("lt", "en");
        assertEquals("en", StringValueDetailsUtils.findByLocale(both, LocaleEnum.en).getValue());
        assertEquals(LocaleEnum.lt, both.get(0).getLocaleEnum());
        // A null value for lt leaves no lt entry that findByLocale can find; it also returns null
        // for a null list.
        List<StringValueDetails> onlyEn = StringValueDetailsUtils.newStringValueDetailsList(null, "en");
        assertNull(StringValueDetailsUtils.findByLocale(onlyEn, LocaleEnum.lt));
        assertNull(StringValueDetailsUtils.findByLocale(null, LocaleEnum.lt));
        // The overload taking a value and a locale builds a list whose first entry has that
        // locale.
        assertEquals(LocaleEnum.en, StringValueDetailsUtils.newStringValueDetailsList("x", LocaleEnum.en).get(0).getLocaleEnum());
        // Value matching is case-sensitive: "lt" is found, "LT" is not.
        assertTrue(StringValueDetailsUtils.haveValueInStringValueDetailsList(both, "lt"));
        assertFalse(StringValueDetailsUtils.haveValueInStringValueDetailsList(both, "LT"));
    }

    @Test
    void tokenDetailsAndMenuNames() {
        // newTokenDetails takes the access value, the refresh value and the access validity in
        // seconds, in that order.
        TokenDetails token = TokenDetailsUtils.newTokenDetails("access", "refresh", 60);
        assertEquals("access", token.getAccessTokenValue());
        assertEquals("refresh", token.getRefreshTokenValue());
        assertEquals(60, token.getAccessTokenValiditySeconds());
        // BasicModule returns its own value from name(), and state() returns a separate dotted
        // value; BasicSiteEnum exposes name as a public field.
        assertEquals("startPage", BasicModule.START_PAGE.name());
        assertEquals("start.home", BasicModule.START_PAGE.state());
        assertEquals("admin", BasicSiteEnum.ADMIN.name);
    }
}
