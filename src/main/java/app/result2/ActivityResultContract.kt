package app.result2

import android.content.Context
import android.content.Intent

/**
 * A contract specifying that an activity can be called with an input of type [I] and produce an
 * output of type [O].
 *
 * @param <I> type of the input necessary to launch your activity, can be [Unit] if no input is required
 * @param <O> type of the output according for this activity
 */

abstract class ActivityResultContract<I, O> {
    /**
     * Build an intent for an activity call.
     *
     * @param context Context to be used to build an intent.
     * @param input   The data necessary to start a new activity.
     * @return Fully-featured intent representing a call to your activity.
     */

    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert result obtained from this activity into typed output.
     *
     * @param resultCode Integer result code returned from the callee activity, i.e.
     *                   [Activity.RESULT_OK].
     * @param intent     Received intent.
     * @return Parsed output.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O?

    /**
     * Returns a result that is available without starting the activity, or null if there is none.
     *
     * @param context Context to support launch
     * @param input   The data necessary to start a new activity.
     */
    open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
        // Null by default, so any subclass that does not override this always launches through
        // createIntent and parseResult.
        return null
    }

    /**
     * Wrapper for synchronous results of [getSynchronousResult].
     *
     * @param T type of the output according for this activity
     */
    class SynchronousResult<T>(val value: T)
}
