/*
 * Mutable holder for the common fields of a resource. It is filled through the all-field
 * constructor, or through the setters after the protected no-arg constructor leaves everything
 * null. Nothing sets the created or last modified time automatically or keeps them in order, so
 * callers supply both.
 */
package nc.core.util.domain.resource;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.enums.ResourceStatusEnum;

/**
 * The fields every resource has: its uuid, its owner, when it was created and last changed, and
 * its status.
 */
public class ResourceDetails {

    private UUID uuid;

    /**
     * Separate from the owner uuid of any permission that points at this resource; nothing here
     * keeps the two equal.
     */
    private UUID ownerUuid;

    private Timestamp createdDate;

    private Timestamp lastModifiedDate;

    private ResourceStatusEnum resourceStatusEnum;

    public ResourceDetails(UUID uuid, UUID ownerUuid, Timestamp createdDate, Timestamp lastModifiedDate,
            ResourceStatusEnum resourceStatusEnum) {
        this.uuid = uuid;
        this.ownerUuid = ownerUuid;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
        this.resourceStatusEnum = resourceStatusEnum;
    }

    protected ResourceDetails() {
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }

    public Timestamp getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Timestamp lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }

    public void setResourceStatusEnum(ResourceStatusEnum resourceStatusEnum) {
        this.resourceStatusEnum = resourceStatusEnum;
    }
}
