package util.errors;

/**
 * Provides a throwable that can be retrieved through {@link ThrowableExtractor}.
 */
public abstract class ThrowableSource {

    /**
     * Protected, so only subclasses can create a source.
     */
    protected ThrowableSource() {}

    /**
     * @return the throwable provided by this source.
     */
    protected abstract Throwable getThrowable();

}
