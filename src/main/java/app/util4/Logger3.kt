/*
 * Logging contract for verbose, debug and info messages and for warnings carrying a throwable.
 */
package app.util4

interface Logger3 {
    fun verbose(message: String)
    fun debug(message: String)
    fun info(message: String)
    fun warn(throwable: Throwable, message: String)
}
