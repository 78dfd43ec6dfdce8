/*
 * Holds socket connection settings; token and tokenVersion are vars so they can change on an
 * existing instance.
 */
package app.socket

data class SocketConfigs(
    val url:String,
    var token:String,
    var tokenVersion:String,
    val maxRetryIntervalSeconds:Int,
    val maxRetries:Int,
    val maxBackgroundSeconds:Int
){

    /**
     * Fills in defaults: maxRetryIntervalSeconds 10, maxRetries 10, maxBackgroundSeconds 30.
     */
    constructor(url:String, token:String, tokenVersion:String) : this(url, token, tokenVersion, 10, 10, 30)

    companion object


}
