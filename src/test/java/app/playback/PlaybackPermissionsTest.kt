/*
 * Builds PlaybackPermissions over a proxy SystemGroupStore. The proxy answers
 * hasPermissionForCustomer by running the given PermissionCheck against a PermissionsMap filled
 * from the test's capability and level pairs. Every other store method returns null.
 */
package app.playback

import app.ambient.data.SystemGroupStore
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import permissions6.AccessLevel
import permissions6.Capability
import permissions6.PermissionCheck
import permissions6.PermissionsMap

/**
 * Playback permissions: a customer holding both recorders' clips with read-write access holds them
 * all, and SD card footage is checked on its own capability, not on the recorder clips'.
 */
class PlaybackPermissionsTest {
    private fun permissionsOf(vararg levels: Pair<Capability, AccessLevel>): PlaybackPermissions {
        val granted = PermissionsMap().apply { levels.forEach { (capability, level) -> setLevel(capability, level) } }
        // Only the first argument is used, so the customer id passed later (7) does not change any
        // answer.
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SystemGroupStore::class.java)) { _, method, args ->
            if (method.name == "hasPermissionForCustomer") (args[0] as PermissionCheck).check(granted) else null
        } as SystemGroupStore
        return PlaybackPermissions(store)
    }

    @Test
    fun aCustomerHoldingAllFourHasAllPermissions() {
        val permissions = permissionsOf(
            Capability.VIEW_CLIPS_FROM_NVR to AccessLevel.READ_WRITE,
            Capability.VIEW_FOOTAGE_FROM_SD to AccessLevel.READ_WRITE,
        )

        // hasAllPermissions is true with only these two capabilities set, both at READ_WRITE.
        assertEquals(true, permissions.hasAllPermissions(7))
    }

    @Test
    fun sdFootageAloneLetsSdCamerasBeViewedButNotRecorderClips() {
        val permissions = permissionsOf(Capability.VIEW_FOOTAGE_FROM_SD to AccessLevel.READ)

        // READ on SD footage gives true for canViewSdRead and false for canViewSvrClipsRead, so
        // the clip check does not draw on the SD capability.
        assertEquals(listOf(true, false), listOf(permissions.canViewSdRead(7), permissions.canViewSvrClipsRead(7)))
    }
}
