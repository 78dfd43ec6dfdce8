package app.navigation2

import android.content.Intent
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * One-shot UI effects. ShowFragment replaces the current fragment and adds to the back stack
 * unless told otherwise.
 */
sealed class ScreenEffect {

    /** Navigate to another Activity. */
    class StartActivity(val intent: Intent): ScreenEffect()

    /** Show a message. */
    class ShowMessage(val message: String): ScreenEffect()

    /** Show a Fragment. */
    class ShowFragment(
        val fragment: AlarmFragment,
        val addToBackStack: Boolean = true,
        val replace: Boolean = true
    ): ScreenEffect()
}
