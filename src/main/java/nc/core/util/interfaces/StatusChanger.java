/*
 * Single-method contract: change() takes no input and returns nothing.
 */
package nc.core.util.interfaces;

public interface StatusChanger {

    void change();

}
