/*
 * Contract for objects whose build() returns a T.
 */
package nc.core.util.interfaces;

public interface Builder<T> {

    T build();

}
