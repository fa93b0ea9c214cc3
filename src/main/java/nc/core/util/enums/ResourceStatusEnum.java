package nc.core.util.enums;

/**
 * The status of the resource
 */
public enum ResourceStatusEnum {

    /**
     * Reordering constants changes ordinal() and values() order.
     */
    NONE,
    NEW,
    ACTIVE,
    BLOCKED,
    ARCHIVE,
    DELETED,
    PUBLIC,
    BUSY,
    ERROR
}
