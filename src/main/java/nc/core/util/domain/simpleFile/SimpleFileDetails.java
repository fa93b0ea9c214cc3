/*
 * Mutable holder for a file carried as three strings; the content stays a String, and nothing here
 * encodes it, decodes it or checks it against the type.
 */
package nc.core.util.domain.simpleFile;

/**
 * A small file kept as text: its name, its content type and its content.
 */
public class SimpleFileDetails {

    private String name;
    private String type;
    private String content;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    protected SimpleFileDetails() {
    }

    public SimpleFileDetails(String name, String type, String content) {
        this.name = name;
        this.type = type;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
