/*
 * Gives any non-null value a string form of its runtime class name.
 */
package app.util3

val <T : Any> T.className: String
    /**
     * canonicalName is null for anonymous and local classes, which yields an empty string.
     */
    inline get() = javaClass.canonicalName.orEmpty()
