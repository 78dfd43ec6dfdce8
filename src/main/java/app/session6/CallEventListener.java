package app.session6;

/**
 * The listener type that SingletonCloseable.getInstance takes and ignores.
 */
public interface CallEventListener {
}
