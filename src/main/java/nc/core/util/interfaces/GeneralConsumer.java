package nc.core.util.interfaces;

/**
 * The general consumer
 */
@FunctionalInterface
public interface GeneralConsumer<I> {

    /**
     * The single abstract method, so a lambda can supply it; nothing is returned.
     */
    void apply(I value);
}
