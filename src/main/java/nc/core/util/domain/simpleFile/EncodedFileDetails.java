/*
 * Holds one file as four loose values: its UUID, an encoded string, a type string and a name. The
 * constructor sets them together and the setters set them one at a time, and no value is checked,
 * so any of them may be null.
 */
package nc.core.util.domain.simpleFile;

import java.util.UUID;

public class EncodedFileDetails {

    private UUID fileUuid;
    private String encodedString;
    private String type;
    private String name;

    /**
     * Protected, so only subclasses and this package can create an empty instance and fill it
     * through the setters.
     */
    protected EncodedFileDetails() {
    }

    public EncodedFileDetails(UUID fileUuid, String encodedString, String type, String name) {
        this.fileUuid = fileUuid;
        this.encodedString = encodedString;
        this.type = type;
        this.name = name;
    }

    public UUID getFileUuid() {
        return fileUuid;
    }

    public void setFileUuid(UUID fileUuid) {
        this.fileUuid = fileUuid;
    }

    public String getEncodedString() {
        return encodedString;
    }

    public void setEncodedString(String encodedString) {
        this.encodedString = encodedString;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
