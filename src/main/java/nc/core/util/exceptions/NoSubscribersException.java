package nc.core.util.exceptions;

/**
 * The exception thrown when subscribers are missing
 */
public class NoSubscribersException extends Exception {

}
