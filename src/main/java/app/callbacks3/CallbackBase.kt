package app.callbacks3

/**
 * Common type of the callback interfaces and collections of this package.
 */
interface CallbackBase
