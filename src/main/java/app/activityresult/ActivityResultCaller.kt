/*
 * Registers a contract with a callback and returns a launcher typed by the contract's input.
 */
package app.activityresult

import app.result2.ActivityResultContract

interface ActivityResultCaller {
    fun <I : Any?, O : Any?> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I>
}
