/*
 * Records, per customer, whether the user closed the full or the short drag-and-drop tutorial, in
 * a private SharedPreferences file. Each flag's key is the customerId joined to a fixed suffix, so
 * customers never share a flag. Flags read false until set, and the shown setters only ever write
 * true. All accessors are synchronized on the instance.
 */
package app.prefs

import android.content.Context
import app.prefs3.SharedPreferencesStore

class TutorialPreferences(context: Context) : SharedPreferencesStore(
    context.getSharedPreferences(
        MESSAGE_TUTORIAL_CACHE_KEY,
        Context.MODE_PRIVATE
    )
) {

    /**
     * For customerId 42 this returns "42.DRAG_AND_DROP_SHORT_TUTORIAL_CLOSED_BY_USER".
     */
    private fun getShortTutorialControlKey(customerId: Int): String {
        return "$customerId.$SHORT_TUTORIAL_CONTROL_KEY"
    }

    /**
     * For customerId 42 this returns "42.DRAG_AND_DROP_TUTORIAL_CLOSED_BY_USER", which differs
     * from the short-tutorial key.
     */
    private fun getTutorialControlKey(customerId: Int): String {
        return "$customerId.$TUTORIAL_CONTROL_KEY"
    }

    @Synchronized
    fun isShortTutorialClosedByUser(customerId: Int): Boolean {
        // A customer with no stored flag reads false, meaning not yet closed.
        return getBoolean(getShortTutorialControlKey(customerId), false)
    }

    @Synchronized
    fun isTutorialClosedByUser(customerId: Int): Boolean {
        return getBoolean(getTutorialControlKey(customerId), false)
    }

    @Synchronized
    fun setShortTutorialClosedByUser(customerId: Int) {
        // Always stores true, and no method here resets it to false.
        putBoolean(getShortTutorialControlKey(customerId), true)
    }

    @Synchronized
    fun setTutorialClosedByUser(customerId: Int) {
        putBoolean(getTutorialControlKey(customerId), true)
    }

    companion object {
        /**
         * This is the preferences file name, and it is public so other code can open the same
         * file.
         */
        const val MESSAGE_TUTORIAL_CACHE_KEY = "MVTU_MESSAGE_CACHE_KEY"

        private const val TUTORIAL_CONTROL_KEY = "DRAG_AND_DROP_TUTORIAL_CLOSED_BY_USER"
        private const val SHORT_TUTORIAL_CONTROL_KEY = "DRAG_AND_DROP_SHORT_TUTORIAL_CLOSED_BY_USER"
    }
}
