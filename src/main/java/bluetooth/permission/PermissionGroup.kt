/*
 * Maps Bluetooth features to the Android permissions they need, chosen by OS release. From Android
 * 12 on, each group needs a single BLUETOOTH_* runtime permission. Before that, each group needs
 * BLUETOOTH and BLUETOOTH_ADMIN, and scanning also needs both location permissions. The sealed
 * subclasses are singletons whose arrays are fixed when they initialize. The companion holds the
 * shared arrays and helpers that bundle groups together.
 */
package bluetooth.permission

import android.Manifest
import android.os.Build

sealed class PermissionGroup {

    abstract fun getPermissions(): Array<String>

    object ScanGroup : PermissionGroup() {
        private val permissions = if (isAndroid12OrLater) {
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN
            )
        } else {
            bluetoothPermissions + locationPermissions
        }

        override fun getPermissions(): Array<String> = permissions
    }

    object ConnectGroup : PermissionGroup() {
        private val permissions = if (isAndroid12OrLater) {
            arrayOf(
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            bluetoothPermissions
        }

        override fun getPermissions(): Array<String> = permissions
    }

    object AdvertiseGroup : PermissionGroup() {
        private val permissions = if (isAndroid12OrLater) {
            arrayOf(
                Manifest.permission.BLUETOOTH_ADVERTISE
            )
        } else {
            bluetoothPermissions
        }

        override fun getPermissions(): Array<String> = permissions
    }

    companion object {
        /**
         * Build.VERSION_CODES.S is API 31. The check is read once, so every group takes the same
         * branch.
         */
        private val isAndroid12OrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        internal val locationPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        private val bluetoothPermissions: Array<String> = arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
        )

        fun getAdvertiseAndConnectGroups(): List<PermissionGroup> {
            return listOf(
                AdvertiseGroup,
                ConnectGroup
            ).distinct()
        }

        fun getScanAndConnectGroups(): List<PermissionGroup> {
            return listOf(
                ScanGroup,
                ConnectGroup
            )
        }

        // Groups may share permissions on older releases, so duplicates are dropped
        fun getScanAndConnectPermissions(): Array<String> {
            // Below API 31, scan gives four entries and connect gives two, both including
            // BLUETOOTH and BLUETOOTH_ADMIN, so the six flattened entries become four. From API 31
            // on, the result is BLUETOOTH_SCAN followed by BLUETOOTH_CONNECT.
            return getScanAndConnectGroups()
                .flatMap { it.getPermissions().asList() }
                .distinct()
                .toTypedArray()
        }
    }
}
