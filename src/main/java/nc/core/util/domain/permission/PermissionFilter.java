/*
 * Paging query filter for permissions. It adds owner, access right, resource and status criteria
 * on top of the page, page size, ordering column and sort direction handled by OrderedPageFilter.
 */
package nc.core.util.domain.permission;

import java.util.UUID;

import nc.core.systemutil.base.page.OrderedPageFilter;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.PermissionStatusEnum;
import nc.core.systemutil.enums.SortingOrderEnum;

public class PermissionFilter extends OrderedPageFilter {

    /**
     * UUID of the owner whose permissions are queried.
     */
    private UUID ownerUuid;

    /**
     * Access right to filter by.
     */
    private AccessRightEnum accessRightEnum;
    
    /**
     * UUID of the resource the permission applies to.
     */
    private UUID resourceUuid;

    /**
     * Permission status to filter by.
     */
    private PermissionStatusEnum permissionStatusEnum;


    /**
     * The paging and ordering arguments go to the parent constructor first, then the four criteria
     * are stored as given, nulls included.
     */
    public PermissionFilter(UUID ownerUuid, AccessRightEnum accessRightEnum, UUID resourceUuid, PermissionStatusEnum permissionStatusEnum, Integer page, Integer pageSize, String orderBy, SortingOrderEnum sortingOrder) {
        super(page, pageSize, orderBy, sortingOrder);
        this.ownerUuid = ownerUuid;
        this.accessRightEnum = accessRightEnum;
        this.resourceUuid = resourceUuid;
        this.permissionStatusEnum = permissionStatusEnum;
    }
    
    /**
     * Leaves all four criteria null and calls the parent's no-argument constructor for paging.
     */
    protected PermissionFilter() {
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

    public UUID getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(UUID resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public PermissionStatusEnum getPermissionStatusEnum() {
        return permissionStatusEnum;
    }

    public void setPermissionStatusEnum(PermissionStatusEnum permissionStatusEnum) {
        this.permissionStatusEnum = permissionStatusEnum;
    }
}
