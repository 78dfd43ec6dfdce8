package app.io

/**
 * Closes this resource. If [cause] is not `null`, any exception thrown during [AutoCloseable.close]
 * is added to [cause]'s suppressed exceptions.
 */
internal fun AutoCloseable?.closeWithSuppressed(cause: Throwable?) = when {
    // A null receiver is a no-op, so callers can pass a resource that was never opened.
    this == null -> {}
    cause == null -> close()
    else -> try {
        // With a cause present, a close failure is attached to it rather than replacing the
        // original error.
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}
