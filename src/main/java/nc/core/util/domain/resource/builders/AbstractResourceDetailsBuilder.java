/*
 * Base for fluent builders of ResourceDetails types. E is the concrete builder type, so each
 * shared setter returns that subclass and chained calls can continue with subclass-specific
 * setters. Subclasses such as ResourceDetailsBuilder read the protected fields in build().
 */
package nc.core.util.domain.resource.builders;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.interfaces.Builder;

public abstract class AbstractResourceDetailsBuilder<T extends ResourceDetails,E extends AbstractResourceDetailsBuilder<T,E>> implements Builder<T> {

    protected UUID uuid;

    protected UUID ownerUuid;

    protected Timestamp createdDate;

    protected Timestamp lastModifiedDate;

    protected ResourceStatusEnum resourceStatusEnum;


    /**
     * The unchecked cast holds only when E is the subclass itself, as in ResourceDetailsBuilder
     * extending AbstractResourceDetailsBuilder<ResourceDetails, ResourceDetailsBuilder>.
     */
    public E uuid(UUID uuid) {
        this.uuid = uuid;
        return (E) this;
    }

    public E ownerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
        return (E) this;
    }

    public E createdDate(Timestamp createdDate) {
        this.createdDate = createdDate;
        return (E) this;
    }

    public E lastModifiedDate(Timestamp lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
        return (E) this;
    }

    public E resourceStatusEnum(ResourceStatusEnum resourceStatusEnum) {
        this.resourceStatusEnum = resourceStatusEnum;
        return (E) this;
    }
}
