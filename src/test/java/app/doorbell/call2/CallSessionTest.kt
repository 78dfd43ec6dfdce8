/*
 * Puts a dynamic proxy of VideoCallController into CallSession's private call field through
 * reflection. Ending the session then has to reach that controller. The proxy records each method
 * name, so the assertion also rules out any other controller call.
 */
package app.doorbell.call2

import app.videocall.VideoCallController
import com.lorvirio.alarmmobile.android.Launch
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Ending a doorbell call through its session ends the running call. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class CallSessionTest {
    @Test
    fun endCallEndsTheRunningCall() {
        val calls = mutableListOf<String>()
        val call = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoCallController::class.java)) { _, method, _ ->
            calls += method.name
            // A null return suits the controller methods that return nothing.
            null
        }
        val session = CallSession(RuntimeEnvironment.getApplication(), "guid")
        // The field is set after construction, so it replaces whatever the constructor stored.
        CallSession::class.java.getDeclaredField("call").apply { isAccessible = true }.set(session, call)

        session.endCall()

        // An exact one-element list means endCall calls endCall once on the controller and nothing
        // else.
        assertEquals(listOf("endCall"), calls)
    }
}
