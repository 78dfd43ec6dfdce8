/*
 * Ties each socket close outcome to a numeric close code and a readable reason string.
 */
package app.socket

enum class CloseCode(val code:Int, val reason:String) {
    Normal(1000,"Socket Connection Closed Normally"),
    Terminated(1010,"Socket Connection Terminated")
}
