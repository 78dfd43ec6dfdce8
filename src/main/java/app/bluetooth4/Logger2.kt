/*
 * Logging contract with debug, warn and error levels, each with a tag.
 */
package app.bluetooth4

interface Logger2 {
    fun debug(tag:String, message: String)
    fun warn(tag:String, message: String)
    fun error(tag:String, message: String, throwable: Throwable)
}
