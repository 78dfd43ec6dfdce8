/*
 * Each back press runs on a new activity with a MainBackNavigationDelegate registered on its
 * OnBackPressedDispatcher. A proxy plays BackNavigationActions: it answers the delegate's yes/no
 * queries and records every other action the delegate runs. The two tests differ only in whether
 * the drawer reports itself open.
 */
package app.navigation.back

import androidx.appcompat.app.AppCompatActivity
import com.lorvirio.alarmmobile.android.Launch
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * Back on the home screen with drawers enabled: an open drawer is closed, else the press reaches the exit callback.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class MainBackNavigationDelegateTest {

    /** The actions that one back press ran. */
    private fun pressBack(drawerOpen: Boolean): List<String> {
        // A fresh activity per press keeps one test's registered callback away from the other.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        // isDrawerEnabled and isOnHomeBackStack answer true and isDrawerOpen answers as given.
        // Other Boolean methods answer false and are not recorded. Every method with any other
        // return type is recorded and answers null.
        val actions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BackNavigationActions::class.java)) { _, method, _ ->
            when (method.name) {
                "isDrawerEnabled", "isOnHomeBackStack" -> true
                "isDrawerOpen" -> drawerOpen
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else { calls += method.name; null }
            }
        } as BackNavigationActions
        // The press is sent only after initialize, which the test relies on to have the delegate
        // handle it.
        MainBackNavigationDelegate(activity.onBackPressedDispatcher, activity, actions).initialize()
        // The dispatcher runs the callback before returning, so calls is complete when it is
        // returned.
        activity.onBackPressedDispatcher.onBackPressed()
        return calls
    }

    @Test
    fun backWithNoDrawerOpenFinishesTheApp() = assertEquals(listOf("finishApp"), pressBack(false))

    @Test
    fun backWithADrawerOpenClosesIt() = assertEquals(listOf("closeDrawer"), pressBack(true))
}
