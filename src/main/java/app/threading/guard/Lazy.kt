/*
 * Function type returning T; LazyDelegates makes it usable with by.
 */
package app.threading.guard

interface Lazy<T> : () -> T
