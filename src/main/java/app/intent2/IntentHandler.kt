/*
 * Single-method functional interface, so a lambda taking an Intent can implement it.
 */
package app.intent2

import android.content.Intent

fun interface IntentHandler {
    fun handleIntent(intent: Intent)
}
