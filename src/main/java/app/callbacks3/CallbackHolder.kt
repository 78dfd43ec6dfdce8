/*
 * Declares CallbackHolder and a nested NestedCallback, both member-free CallbackBase extensions.
 */
package app.callbacks3

interface CallbackHolder : CallbackBase {
    interface NestedCallback : CallbackBase
}
