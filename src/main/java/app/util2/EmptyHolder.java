package app.util2;

/**
 * Empty placeholder class.
 */
public final class EmptyHolder {
}
