package app.editor;

/**
 * A node realizer whose parts come from its configuration.
 */
public class GenericNodeRealizerDelegate extends NodeRealizerImplHandle {
    /**
     * The configuration object is kept as given, not copied, so changes made to it later show
     * here.
     */
    final Configuration configuration;

    public GenericNodeRealizerDelegate(final Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * The parts of a generic node realizer; null where a part is not given.
     */
    public static class Configuration {
        /**
         * Null when the realizer has no size limits.
         */
        GenericSizeConstraintProviderDelegate sizeConstraintProvider;
    }
}
