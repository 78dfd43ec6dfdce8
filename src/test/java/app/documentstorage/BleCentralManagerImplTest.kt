/*
 * Reflection reaches the manager's private handlers list and its private dispatchConnectionEvent
 * method. A DocumentStorageState is added whose listener is a dynamic proxy. The proxy records the
 * name of each method called on it, and the test checks which listener methods two dispatched
 * events reach and in what order. Renaming either private member breaks the test when it runs, not
 * when it compiles.
 */
package app.documentstorage

import app.bluetooth5.ConnectionEvent
import app.bluetooth5.GattConnectionListener
import com.lorvirio.alarmmobile.android.Launch
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The BLE central tells its connection listeners of discovered services and of a disconnect. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class BleCentralManagerImplTest {
    @Test
    fun connectionEventsReachTheirListenerCalls() {
        val calls = mutableListOf<String>()
        // The proxy answers every call with null, which suits listener methods that return
        // nothing.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GattConnectionListener::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as GattConnectionListener
        val manager = BleCentralManagerImpl.getOrCreate(RuntimeEnvironment.getApplication())
        @Suppress("UNCHECKED_CAST")
        val handlers = BleCentralManagerImpl::class.java.getDeclaredField("handlers")
            .apply { isAccessible = true }.get(manager) as MutableList<DocumentStorageState>
        handlers.add(DocumentStorageState(gattConnectionListener = listener))
        val dispatch = BleCentralManagerImpl::class.java
            .getDeclaredMethod("dispatchConnectionEvent", ConnectionEvent::class.java).apply { isAccessible = true }

        // The events are dispatched in this order, and the expected list follows the same order.
        dispatch.invoke(manager, ConnectionEvent.ServicesDiscovered)
        dispatch.invoke(manager, ConnectionEvent.Disconnected)

        assertEquals(listOf("onServicesDiscovered", "onDisconnected"), calls)
    }
}
