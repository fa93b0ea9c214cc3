/*
 * Plain mutable holder for a permission: an owner's access right to a resource for a time span,
 * with its status. Nothing is checked: any field may be null, and from need not come before to.
 * The protected no-arg constructor leaves every field null, for code that creates the object
 * reflectively and fills it through the setters, as JSON reading does.
 */
package nc.core.util.domain.permission;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.util.domain.resource.ResourceDetails;

/**
 * An access right of an owner to a resource, valid from and to the given times.
 */
public class PermissionDetails {

    private Integer id;

    private UUID ownerUuid;

    private AccessRightEnum accessRightEnum;

    /**
     * Nothing here compares from and to with the current time; this class does not judge whether a
     * permission is in force.
     */
    private Timestamp from;

    private Timestamp to;

    /**
     * Held by reference: the getter returns the same ResourceDetails object, so changes made
     * through it show in this permission.
     */
    private ResourceDetails resourceDetails;

    private PermissionStatusEnum permissionStatusEnum;

    public PermissionDetails(Integer id, UUID ownerUuid, AccessRightEnum accessRightEnum, Timestamp from, Timestamp to,
            ResourceDetails resourceDetails, PermissionStatusEnum permissionStatusEnum) {
        this.id = id;
        this.ownerUuid = ownerUuid;
        this.accessRightEnum = accessRightEnum;
        this.from = from;
        this.to = to;
        this.resourceDetails = resourceDetails;
        this.permissionStatusEnum = permissionStatusEnum;
    }

    protected PermissionDetails() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public AccessRightEnum getAccessRightEnum() {
        return accessRightEnum;
    }

    public void setAccessRightEnum(AccessRightEnum accessRightEnum) {
        this.accessRightEnum = accessRightEnum;
    }

    public Timestamp getFrom() {
        return from;
    }

    public void setFrom(Timestamp from) {
        this.from = from;
    }

    public Timestamp getTo() {
        return to;
    }

    public void setTo(Timestamp to) {
        this.to = to;
    }

    public ResourceDetails getResourceDetails() {
        return resourceDetails;
    }

    public void setResourceDetails(ResourceDetails resourceDetails) {
        this.resourceDetails = resourceDetails;
    }

    public PermissionStatusEnum getPermissionStatusEnum() {
        return permissionStatusEnum;
    }

    public void setPermissionStatusEnum(PermissionStatusEnum permissionStatusEnum) {
        this.permissionStatusEnum = permissionStatusEnum;
    }
}
