// Stand-in for the maker's unpublished nc.core.systemutil library: written from nc.core.util's callers.
package nc.core.systemutil.enums;

/**
 * A file format that a request asks for; Value() is the string sent as the file_format header.
 */
public enum FileFormatEnum {
    PDF("pdf"), DOCX("docx"), XLSX("xlsx"), CSV("csv");

    private final String value;

    FileFormatEnum(String value) {
        this.value = value;
    }

    public String Value() {
        return value;
    }
}
