package nc.core.util.enums;

/**
 * Types of simple files for different pages.
 */
public enum SimpleFileTypeEnum {

    /**
     * File holding the user instructions page content
     */
    USER_INSTRUCTION,

    /**
     * Generic documents (Agreement, TOS, etc)
     */
    DOCUMENT_CONTENT
}
