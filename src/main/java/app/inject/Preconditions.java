package app.inject;

/**
 * Simple static methods to be called at the start of your own methods
 * to verify correct arguments and state.
 */
public final class Preconditions {

    /**
     * Verifies that {@code object} has been set.
     *
     * @throws IllegalStateException if {@code object} is {@code null}
     */
    public static <T> void checkSet(T object, Class<T> clazz) {
        // getCanonicalName is null for anonymous and local classes, which yields the message "null
        // must be set".
        if (object == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * Checks that the specified object reference is not {@code null} and
     * throws a {@link NullPointerException} if it is.
     *
     */
    public static <T> T requireNonNull(T object) {
        if (object == null) {
            // Thrown with no message; use checkNotNullMessage when one is needed.
            throw new NullPointerException();
        }
        // Returns the argument, so the check can wrap an expression inline.
        return object;
    }

    /**
     * Checks that the specified object reference is not {@code null} and
     * throws a {@link NullPointerException} with a custom message if it is.
     */
    public static <T> T checkNotNullMessage(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Checks that the object returned from a provides method is not {@code null} and
     * throws a {@link NullPointerException} if it is.
     */
    public static <T> T checkProvidesNonNull(T object) {
        if (object == null) {
            // Meant for values produced by @Provides methods, and the message names that case.
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return object;
    }
}
