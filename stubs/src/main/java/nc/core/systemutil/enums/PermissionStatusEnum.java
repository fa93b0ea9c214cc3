// Stand-in for the maker's unpublished nc.core.systemutil library: written from nc.core.util's callers.
package nc.core.systemutil.enums;

public enum PermissionStatusEnum {
    ACTIVE, INACTIVE
}
