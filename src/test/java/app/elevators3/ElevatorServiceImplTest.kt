package app.elevators3

import app.elevators.requests.SyncElevatorFloorRequest
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The elevator service claims the sync floor request that it sends, as it does the lock and unlock requests.
 */
class ElevatorServiceImplTest {
    @Test
    fun theSyncFloorRequestIsHandled() {
        val service = ElevatorServiceImpl(stub(), stub(), stub(), ElevatorRequestBuilder())

        assertTrue(service.canHandle(SyncElevatorFloorRequest::class.java.canonicalName!!))
    }

    private inline fun <reified T : Any> stub(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T
}
