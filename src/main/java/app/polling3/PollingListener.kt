/*
 * Receives the polling outcome; the delegate reports false after exhausting attempts.
 */
package app.polling3

interface PollingListener {
    fun onResult(success: Boolean)
}
