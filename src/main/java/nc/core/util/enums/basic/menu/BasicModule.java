/*
 * Pairs each menu module key with a state string and registers every module in a name-keyed map as
 * it is built. The constants play the role of enum members, but a subclass can add more through
 * the protected constructor. Accessors return the two strings unchanged.
 */
package nc.core.util.enums.basic.menu;

import java.util.HashMap;
import java.util.Map;

public class BasicModule {

    /**
     * Static map to store all instances of the class
     */
    private static final Map<String, BasicModule> INSTANCES = new HashMap<>();


    /**
     * The first argument is the module key stored as name, and the second is the state string. For
     * example, START_PAGE carries "startPage" and "start.home".
     */
    public static final BasicModule START_PAGE = new BasicModule("startPage", "start.home");
    public static final BasicModule STRUCTURE = new BasicModule("structure", "structure.list");
    public static final BasicModule DOCUMENT_TYPE = new BasicModule("documentType", "documentType.list");
    public static final BasicModule DOCUMENT = new BasicModule("document", "document.list");
    public static final BasicModule CLASSIFICATION = new BasicModule("classification", "documentTypeGroup.classification.list");
    public static final BasicModule TAG = new BasicModule("tag", "tag.list");
    public static final BasicModule USER = new BasicModule("user", "user.list");
    public static final BasicModule OBJECT_GROUP = new BasicModule("objectGroup", "objectGroup.list");
    public static final BasicModule USER_GROUP = new BasicModule("userGroup", "userGroup.list");
    public static final BasicModule ROLE = new BasicModule("role", "role.list");
    /**
     * The state string does not always start with the module key: TASK maps "task" to
     * "user.taskList".
     */
    public static final BasicModule TASK = new BasicModule("task", "user.taskList");
    public static final BasicModule NAVIGATION = new BasicModule("navigation", "menu.list");
    public static final BasicModule WEB_CONTENT = new BasicModule("webContentModule", "document.newsList");
    public static final BasicModule REPORT = new BasicModule("report", "report.list");
    public static final BasicModule LOG = new BasicModule("log", "log.list");
    public static final BasicModule SYSTEM_PARAMETERS = new BasicModule("systemParameters", "systemSetting.list");
    public static final BasicModule SYSTEM_DOCUMENTS = new BasicModule("systemDocuments", "systemDocuments.list");
    public static final BasicModule LOGIN_TYPES = new BasicModule("loginType", "loginType.list");
    public static final BasicModule FREQUENTLY_ASKED_QUESTIONS = new BasicModule("frequentlyAskedQuestions", "frequentlyAskedQuestions");
    public static final BasicModule INSTRUCTION = new BasicModule("instruction", "instruction.list");

    /**
     * The key under which this module is stored in INSTANCES.
     */
    private final String name;

    private final String state;

    /**
     * The registration happens inside the constructor, so INSTANCES must be declared above the
     * constants. A repeated name overwrites the earlier map entry.
     */
    protected BasicModule(String name, String state) {
        this.name = name;
        this.state = state;
        INSTANCES.put(name, this);
    }

    /**
     * Returns the camelCase key, not the constant's identifier: WEB_CONTENT.name() gives
     * "webContentModule".
     */
    public String name() {
        return this.name;
    }

    /**
     * For example, CLASSIFICATION.state() gives "documentTypeGroup.classification.list".
     */
    public String state() {
        return this.state;
    }

}
