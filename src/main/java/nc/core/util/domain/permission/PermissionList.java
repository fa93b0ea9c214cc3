/*
 * One page of permission results. It pairs the PagedList page size and total element count with
 * the PermissionDetails entries for the page.
 */
package nc.core.util.domain.permission;

import java.util.List;

import nc.core.systemutil.base.page.PagedList;

public class PermissionList extends PagedList {
    
    private List<PermissionDetails> permissionDetailsList;

    private PermissionList() { }

    /**
     * The list is stored by reference, not copied.
     */
    public PermissionList(int pageSize, int totalElements, List<PermissionDetails> permissionDetailsList) {
        super(pageSize, totalElements);
        this.permissionDetailsList = permissionDetailsList;
    }

    public List<PermissionDetails> getPermissionDetailsList() {
        return permissionDetailsList;
    }

    public void setPermissionDetailsList(List<PermissionDetails> permissionDetailsList) {
        this.permissionDetailsList = permissionDetailsList;
    }
}
