package util.errors;

/**
 * Retrieves the throwable from a {@link ThrowableSource}.
 */
public final class ThrowableExtractor {

    /**
     * Returns the throwable provided by the given source.
     * @param source An instance of {@link ThrowableSource}
     * @return the source's throwable
     */
    public static Throwable extract(ThrowableSource source) {
        // Same package as ThrowableSource, so it can call the protected getThrowable. A null
        // source throws NullPointerException.
        return source.getThrowable();
    }
}
