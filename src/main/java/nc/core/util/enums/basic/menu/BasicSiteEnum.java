/*
 * Lists the two sites, public and admin.
 */
package nc.core.util.enums.basic.menu;

import java.io.Serializable;

public enum BasicSiteEnum implements Serializable {

    /**
     * name = 'public';
     */
    PUBLIC("public"),
    /**
     * name = 'admin';
     */
    ADMIN("admin");
    /**
     * This differs from name(): PUBLIC.name is "public", while PUBLIC.name() is "PUBLIC".
     */
    public final String name;

    BasicSiteEnum(String name) {
        this.name = name;
    }

}
