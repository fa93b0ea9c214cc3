/*
 * Contract taking an object and a Consumer of the same type T.
 */
package nc.core.util.interfaces;

import java.util.function.Consumer;

public interface TreeWalker<T> {

    void walk(T object, Consumer<T> action);

}
