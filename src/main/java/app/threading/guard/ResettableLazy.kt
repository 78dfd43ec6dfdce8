/*
 * Function returning T that also exposes whether it is initialized.
 */
package app.threading.guard

interface ResettableLazy<T> : () -> T {
    val isInitialized: Boolean
}
