package com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.resources2.ViewIds
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore
import com.lorvirio.alarmmobile.android.Launch
import com.lorvirio.alarmmobile.android.LocalServer
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity
import com.lorvirio.alarmmobile.android.view.EventHistoryActions
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * An image sensor event's details on the main screen after a sign-in, opened from the event as the gallery opens it:
 * the screen shows the event's time to the second (the form its spoken description reads), and, paused and resumed
 * without being stopped (as under a permission prompt), it still takes the event history's image events.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class DalleLioDetailsFragmentMvpTest {
    @get:Rule
    val server = LocalServer()

    @Test
    fun anImageEventsDetailsShowItsTimeToTheSecond() {
        val details = openDetails()

        val time = details.requireView().findViewById<TextView>(ViewIds.image_details_timestamp)
        assertTrue(time.text.toString(), time.text.matches(Regex("\\d{1,2}:\\d{2}:\\d{2}.*")))
        assertTrue(time.contentDescription.isNotEmpty())
    }

    @Test
    fun aPauseAndResumeKeepsTheScreenTakingImageEvents() {
        val details = openDetails()

        details.parentFragmentManager.beginTransaction().setMaxLifecycle(details, Lifecycle.State.STARTED).commitNow()
        details.parentFragmentManager.beginTransaction().setMaxLifecycle(details, Lifecycle.State.RESUMED).commitNow()
        Launch.settle(100)

        val handlers = EventHistoryActions::class.java.getDeclaredField("handlers").apply { isAccessible = true }
        assertSame(details, (handlers.get(null) as Map<*, *>)[EventHistoryActions.ActivityTarget.IMAGE])
    }

    private fun openDetails(): DalleLioDetailsFragmentMvp {
        FakeAndroidKeyStore.install()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val main = Launch.logIn(login, "demo", "demo-password") as MainActivity
        val event = EventHistoryItem(eventDateString = "2026-12-25T22:15:30", eventTypeId = 99, deviceDescription = "Front door")
        val details = DalleLioDetailsFragmentMvp.newInstanceFromEvent(event, main)
        main.attachFragment(details, true, true)
        Launch.settle(100)
        return details
    }
}
